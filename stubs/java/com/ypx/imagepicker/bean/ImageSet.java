// Stand-in for the image picker's ImageSet (part of the picker library the project does not hold): a media folder.
package com.ypx.imagepicker.bean;

import java.util.ArrayList;

public class ImageSet {
    public String name;
    public ArrayList<ImageItem> imageItems = new ArrayList<>();
}
