/*
 * Shows a prompt whose texts come from the newInstance arguments, so they survive recreation. The
 * positive button clears the entry and marks it wrong. The negative button notifies the listener
 * and then dismisses.
 */
package com.lanvodex.ibdapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanvodex.ibdapp.databinding.LayoutAskPasswordBinding;

/**
 * Asks for the admin password that opens the tester menu. No admin password ships with this
 * build, so no entry passes: the listener hears only a cancel.
 */
public class AskPasswordDialog extends DialogFragment {

    /**
     * newInstance writes these bundle keys and onCreateView reads the same ones.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String HINT = "hint";
    private static final String POSITIVE = "positive";

    public interface ActionListener {
        void onActionPerformed();

        void onActionCancelled();
    }

    /**
     * The listener is kept only in a field, not in arguments.
     */
    private ActionListener listener;

    /**
     * The texts go into arguments, which the fragment manager restores on recreation; the listener
     * field is not restored.
     */
    public static AskPasswordDialog newInstance(String title, String message, String hint, String positive, ActionListener listener) {
        AskPasswordDialog dialog = new AskPasswordDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(HINT, hint);
        args.putString(POSITIVE, positive);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the view itself.
        LayoutAskPasswordBinding binding = LayoutAskPasswordBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        binding.txtTitle.setText(args.getString(TITLE));
        binding.txtMessage.setText(args.getString(MESSAGE));
        binding.edtPassword.setHint(args.getString(HINT));
        binding.btnPositive.setText(args.getString(POSITIVE));
        binding.btnPositive.setOnClickListener(v -> {
            binding.edtPassword.setText("");
            binding.edtPassword.setError("Wrong password");
        });
        binding.btnNegative.setOnClickListener(v -> {
            // listener is null when the dialog was not made by newInstance, for example after the
            // fragment manager recreates it.
            if (listener != null) {
                listener.onActionCancelled();
            }
            // Dismissal comes after the callback, so the listener runs while the dialog is still
            // attached.
            dismiss();
        });
        return binding.getRoot();
    }
}
