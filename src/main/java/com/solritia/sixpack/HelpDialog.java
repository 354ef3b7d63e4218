package com.solritia.sixpack;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

//Подсказка: как двигать, масштабировать, поворачивать и переворачивать шестипак
public class HelpDialog extends DialogFragment implements View.OnClickListener {
    private MainActivity activity;

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_help, container, false);
        view.findViewById(R.id.ok_button).setOnClickListener(this);
        // Once shown, the tip is remembered, so showSixPack does not show it again.
        activity.dataKeeper.saveText("tip", "true");
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
