// Stand-in for the photo-selector module (com.photoselector), which no registry serves: only what the app calls.
package com.photoselector.model;

import java.util.List;

/** Posted on EventBus when the selector closes with a choice. */
public class EventAlbums {
    public List<PhotoModel> mPhotoModels;

    public EventAlbums(List<PhotoModel> photoModels) {
        mPhotoModels = photoModels;
    }
}
