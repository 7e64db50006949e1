/*
 * Built through getInstance, which attaches the caller's bundle as arguments; onCreateDialog reads
 * the message and button text from them each time the dialog is created. The listener is kept only
 * in a field, not in the arguments, so it must be set before the dialog is shown.
 */
package com.app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.rest.WebRequestConstants;

/**
 * Message dialog with one button; MESSAGE and POS_BTN come from the arguments, the button
 * reports to the listener set by the caller.
 */
public class KYCConfirmationDialog extends DialogFragment {
    private DialogInterface.OnClickListener onClickListener;

    public static KYCConfirmationDialog getInstance(Bundle bundle) {
        KYCConfirmationDialog dialog = new KYCConfirmationDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no listener set, the button still closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(bundle.getString(WebRequestConstants.MESSAGE))
                .setPositiveButton(bundle.getString(WebRequestConstants.POS_BTN), onClickListener)
                .create();
    }
}
