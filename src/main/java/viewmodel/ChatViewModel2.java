package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import repository.ProfileRepository;
import base.BaseViewModel;
import base.RequestCallback;

import com.pridarix.lib.network.bean.LormevioChatPageModel;

public class ChatViewModel2 extends BaseViewModel {

    private final MutableLiveData<LormevioChatPageModel> chat = new MutableLiveData<>();

    public LiveData<LormevioChatPageModel> getChat() {
        return this.chat;
    }

    public void loadChat() {
        // Published without checking error. LiveData.setValue must run on the main thread, so this
        // callback has to arrive there.
        ProfileRepository.getInstance().getChatPage(new RequestCallback<>((chatPageModel, baseModel, error) -> {
            this.chat.setValue(chatPageModel);
        }));
    }
}
