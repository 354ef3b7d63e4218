/*
 * Lock dialog for a closed six-pack: both its watch and close buttons dismiss it, and only the
 * watch button asks the owning MainActivity to show a Unity ad.
 */
package com.solritia.sixpack;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

//Окно закрытого шестипака: открывается после просмотра видео
public class Dialog extends DialogFragment implements View.OnClickListener {
    private MainActivity activity;

    /**
     * Must be called before the dialog is shown, since onClick calls into this activity.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock, container, false);
        view.findViewById(R.id.watch_button).setOnClickListener(this);
        view.findViewById(R.id.close_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.watch_button) {
            activity.showUnityAd();
        }
    }
}
