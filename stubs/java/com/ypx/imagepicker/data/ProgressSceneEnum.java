// Stand-in for the image picker's progress scenes (part of the picker library the project does not hold): what a
// progress dialog waits for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    loadMediaItem,
    crop
}
