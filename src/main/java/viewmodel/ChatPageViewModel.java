package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.LormevioProfileRepository;
import androidx.lifecycle.ViewModel;
import base.RequestCallback;

import com.pridarix.lib.network.bean.LormevioChatPageModel;

public class ChatPageViewModel extends ViewModel {

    private final MutableLiveData<LormevioChatPageModel> chat = new MutableLiveData<>();

    public LiveData<LormevioChatPageModel> getChat() {
        return this.chat;
    }

    public void loadChat() {
        // Published without checking the status. LiveData.setValue must run on the main thread, so this
        // callback has to arrive there.
        LormevioProfileRepository.getInstance().getChatPage(new RequestCallback<>((chatPageModel, status, msg) -> {
            this.chat.setValue(chatPageModel);
        }));
    }
}
