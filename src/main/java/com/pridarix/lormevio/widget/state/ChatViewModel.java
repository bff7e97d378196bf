/*
 * An AndroidX ViewModel subclass that adds no state or behavior.
 */
package com.pridarix.lormevio.widget.state;

import androidx.lifecycle.ViewModel;

public class ChatViewModel extends ViewModel {


    public ChatViewModel() {
    }

}
