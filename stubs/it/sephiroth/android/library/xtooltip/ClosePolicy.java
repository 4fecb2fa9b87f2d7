// Stand-in for the tooltip library's ClosePolicy (not served here): whether a touch inside or
// outside the tooltip closes it, and whether that touch is consumed.
package it.sephiroth.android.library.xtooltip;

public final class ClosePolicy {
    final boolean inside;
    final boolean outside;
    final boolean consume;

    private ClosePolicy(boolean inside, boolean outside, boolean consume) {
        this.inside = inside;
        this.outside = outside;
        this.consume = consume;
    }

    public static final class Builder {
        private boolean inside;
        private boolean outside;
        private boolean consume;

        public Builder inside(boolean inside) {
            this.inside = inside;
            return this;
        }

        public Builder outside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public Builder consume(boolean consume) {
            this.consume = consume;
            return this;
        }

        public ClosePolicy build() {
            return new ClosePolicy(inside, outside, consume);
        }
    }
}
