/*
 * A presenter base keeps the view it is built with and one CompositeDisposable for its requests;
 * loadMineData delegates to the abstract loadBrief, and a subclass reports the outcome through the
 * view.
 */
package contract;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * "Mine" tab: the presenter loads the profile summary for the view.
 */
public class MineContract {

    public abstract static class MinePresenter {
        protected final MineView view;
        protected final CompositeDisposable disposables = new CompositeDisposable();

        public MinePresenter(MineView view) {
            this.view = view;
        }

        public abstract void subscribe();

        public abstract void dispose();

        public abstract void loadBrief();

        public void loadMineData() {
            loadBrief();
        }
    }

    public interface MineView {
        void onBriefLoaded(LormevioMineBriefModel brief);

        void onLoadFailed(Throwable e);

        /**
         * Routes brief errors to onLoadFailed unless a view overrides this, so a screen can handle
         * every failure in one method.
         */
        default void onBriefError(Throwable e) {
            onLoadFailed(e);
        }
    }
}
