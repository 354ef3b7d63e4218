/*
 * Photo source dialog: either button dismisses it, then the camera button calls
 * MainActivity.takePhoto and any other click calls pickPhotoFromGallery.
 */
package com.solritia.sixpack;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

//Выбор источника фото: камера или галерея
public class SourceSelectionDialog extends DialogFragment implements View.OnClickListener {
    private MainActivity activity;

    /**
     * Must be set before the dialog is shown, since onClick calls into this activity.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_source, container, false);
        view.findViewById(R.id.camera_button).setOnClickListener(this);
        view.findViewById(R.id.gallery_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.camera_button) {
            activity.takePhoto();
        } else {
            activity.pickPhotoFromGallery();
        }
    }
}
