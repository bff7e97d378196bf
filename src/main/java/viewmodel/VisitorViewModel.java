/*
 * Loads visitor data through the profile repository singleton in two ways that share one request
 * method but publish to separate LiveData: loadVisitors feeds visitors and loadNewVisitors feeds
 * newVisitor. Both handlers also set a flag on the LikeYouViewModel passed in, but on different
 * paths. onVisitorsLoaded sets isLoadingTop only on failure, while onNewVisitorsLoaded sets
 * isLoadingDetail after every response.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import status.RequestStatus;
import app.api.LormevioProfileRepository;
import androidx.lifecycle.ViewModel;
import base.RequestCallback;

import com.pridarix.lormevio.ui.mvvm.page.LikeYouActivity;
import com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel;
import com.pridarix.lib.network.bean.LormevioVisitorModel;

public class VisitorViewModel extends ViewModel {


    /**
     * Last visitor model from loadVisitors; it changes only when the status code equals
     * RequestStatus.SUCCESS.
     */
    private final MutableLiveData<LormevioVisitorModel> visitors = new MutableLiveData<>();
    private final MutableLiveData<LormevioVisitorModel> newVisitor = new MutableLiveData<>();

    public LiveData<LormevioVisitorModel> getNewVisitor() {
        return this.newVisitor;
    }

    public LiveData<LormevioVisitorModel> getVisitors() {
        return this.visitors;
    }

    /**
     * Takes any Context, while loadVisitors takes a LikeYouActivity; both pass the callback, id
     * and context to the same getVisitors call.
     */
    public void loadNewVisitors(String id, LikeYouViewModel likeYouViewModel, Context context) {
        LormevioProfileRepository.getInstance().getVisitors(new RequestCallback<>((visitorModel, status, msg) ->
                VisitorViewModel.this.onNewVisitorsLoaded(likeYouViewModel, visitorModel, status, msg)), id, context);
    }

    public void loadVisitors(String id, LikeYouViewModel likeYouViewModel, LikeYouActivity context) {
        LormevioProfileRepository.getInstance().getVisitors(new RequestCallback<>((visitorModel, status, msg) ->
                VisitorViewModel.this.onVisitorsLoaded(likeYouViewModel, visitorModel, status, msg)), id, context);
    }

    /**
     * Updates the likeYouViewModel that loadVisitors captured; it must not be null when a response
     * fails.
     */
    private void onVisitorsLoaded(LikeYouViewModel likeYouViewModel, LormevioVisitorModel visitorModel, RequestStatus status, String msg) {
        if (status.getCode() == RequestStatus.SUCCESS) {
            this.visitors.setValue(visitorModel);
        } else {
            // setValue here also needs the main thread, so this callback must arrive there.
            likeYouViewModel.isLoadingTop.setValue(true);
        }
    }

    /**
     * newVisitor updates only on code 100, but isLoadingDetail is set true after every response.
     * status must not be null in either handler.
     */
    private void onNewVisitorsLoaded(LikeYouViewModel likeYouViewModel, LormevioVisitorModel visitorModel, RequestStatus status, String msg) {
        if (status.getCode() == RequestStatus.SUCCESS) {
            this.newVisitor.setValue(visitorModel);
        }
        likeYouViewModel.isLoadingDetail.setValue(true);
    }
}
