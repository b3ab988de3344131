/*
 * Opens a description dialog for one audio book. Each click creates a new
 * AudioBookDescriptionDialog and stores it on the activity's view model. It passes the book under
 * "item" in the dialog's arguments and shows the dialog with the tag "des_tag".
 */
package com.solrito.lawofattraction.ui.audiobook.details;

import android.os.Bundle;
import android.view.View;

import app.audiobook.download.AudioBookDescriptionDialog;

import com.solrito.lawofattraction.model.AudioBook;

public final class DescriptionClickListener implements View.OnClickListener {
    public final AudioBook audioBook;
    public final DetailsAudioBookActivity activity;

    @Override
    public final void onClick(View view) {
        DetailsAudioBookActivity detailsActivity = activity;
        DetailsAudioBookViewModel model = detailsActivity.getViewModel();
        AudioBook book = audioBook;
        model.descriptionDialog = new AudioBookDescriptionDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", book);
        model.descriptionDialog.setArguments(bundle);
        // Uses model.activity's fragment manager, so the activity must have set itself on the view
        // model before any click, as DetailsAudioBookActivity.onCreate does.
        model.descriptionDialog.show(model.activity.getSupportFragmentManager(), "des_tag");
    }

    public DescriptionClickListener(AudioBook audioBook, DetailsAudioBookActivity activity) {
        this.audioBook = audioBook;
        this.activity = activity;
    }
}
