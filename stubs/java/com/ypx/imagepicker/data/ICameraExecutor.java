// Stand-in for the image picker's camera executor (part of the picker library the project does not hold): handed to a
// presenter that may take over the camera tile's click.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
    void takePhoto();

    void takeVideo();
}
