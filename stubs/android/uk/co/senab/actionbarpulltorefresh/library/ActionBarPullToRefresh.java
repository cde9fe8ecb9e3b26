// Stand-in for ActionBar-PullToRefresh's set-up: the layout is passed through (nothing is inserted); pulling a pullable view down from its top starts a refresh.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.ViewGroup;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public final class ActionBarPullToRefresh {

    public static SetupWizard from(Activity activity) {
        return new SetupWizard(activity);
    }

    public static final class SetupWizard {
        private final Activity activity;
        private int[] pullableIds = new int[0];
        private OnRefreshListener listener;

        private SetupWizard(Activity activity) {
            this.activity = activity;
        }

        public SetupWizard insertLayoutInto(ViewGroup viewGroup) {
            return this;
        }

        public SetupWizard options(Options options) {
            return this;
        }

        public SetupWizard theseChildrenArePullable(int... viewIds) {
            pullableIds = viewIds;
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike the library, whose layout handles the pull itself, this sets a touch listener on
         * each view found, replacing any it had.
         */
        public void setup(PullToRefreshLayout layout) {
            for (int id : pullableIds) {
                layout.watch(activity.findViewById(id), listener);
            }
        }
    }
}
