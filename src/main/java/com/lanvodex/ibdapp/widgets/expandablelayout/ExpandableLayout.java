/*
 * A FrameLayout that shows its children at a fraction of their measured height, driven by a
 * ValueAnimator between 0 and 1. setExpanded picks the target, cancels any running animation, and
 * then either jumps to the target or animates there from the current fraction. Each step goes
 * through setExpansion, which records the fraction and state, hides the view when collapsed,
 * requests a layout and notifies the listener. onMeasure then scales the measured height by that
 * fraction.
 */
package com.lanvodex.ibdapp.widgets.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that shows its children at a fraction of their height, from 0 when collapsed to 1 when
 * expanded, and animates between the two. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private static final long DURATION_MILLIS = 300;

    /**
     * 0 means hidden and 1 means full height; values in between occur only during an animation.
     */
    private float expansion = 0f;
    private int state = State.COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * True while expanded or expanding.
     */
    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // A repeated expand while already expanding returns here, so the animation is not
        // restarted. A collapse during expanding gets past this check and reverses the motion.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            // Cancelling fires the old run's onAnimationCancel and then its onAnimationEnd. Its
            // cancelled flag keeps that run from snapping to its own target.
            animator.cancel();
        }
        if (!animate) {
            setExpansion(target, expand ? State.EXPANDED : State.COLLAPSED);
            return;
        }
        // The animation starts from the current fraction, so a reversal at 0.4 runs from 0.4 to 0
        // over the full 300 ms instead of jumping.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION_MILLIS);
        final int moving = expand ? State.EXPANDING : State.COLLAPSING;
        final int done = expand ? State.EXPANDED : State.COLLAPSED;
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue(), moving));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled run leaves the state to the run that replaced it.
                if (!cancelled) {
                    setExpansion(target, done);
                }
            }
        });
        // The state is set before start so that isExpanded reports the new direction at once,
        // before the first update arrives.
        state = moving;
        animator.start();
    }

    private void setExpansion(float expansion, int state) {
        this.expansion = expansion;
        this.state = state;
        // The view becomes GONE only once it is fully collapsed, so a collapsing layout stays
        // visible while it shrinks.
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, children measuring 200 px at a fraction of 0.25 give a height of 50 px, and
        // rounding keeps the result an int.
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
