/*
 * Tests the shared plumbing: a FilterControl host, the page analytics rows kept in the local
 * database, and both API clients. ListHost stands in for a screen. onCreate joins it to its
 * control, the control's async search answers by calling getDataComplete, and the host then reads
 * the result from its model. The test checks how often that callback runs and on which thread.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalmevio.rentcustomer.common.BaseAsynObject;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.im.db.EventEntity;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.http.ApiRequest;
import com.dalmevio.rentcustomer.ui.MainFlatActivity;
import com.dalmevio.rentcustomer.ui.control.FilterControl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import retrofit2.Response;

/**
 * The parts every screen stands on: the control proxies, the local page analytics and both API
 * clients against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /**
     * A host of FilterControl, joined as the app joins every screen to its control.
     */
    public static class ListHost extends BaseAsynObject<FilterControl> {
        /**
         * Counts callbacks, so the test can tell two answers from one when two requests are sent
         * in a row.
         */
        int completed;
        boolean onMainThread;
        List<RentHouseListEntity> rooms;

        public void getDataComplete() {
            completed++;
            // Recorded so the test can check that the answer is delivered on the main thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            rooms = mModel.getList(1);
        }

        FilterControl control() {
            return mControl;
        }
    }

    @Test
    public void asyncMethodAnswersItsHostByNameAndAnAtomRunsOnceAtATime() {
        final ListHost host = new ListHost();
        host.onCreate();
        FilterConditionEntity condition = new FilterConditionEntity();
        host.control().searchHouseRentList(condition, "");
        // The second identical call is made while the first may still be running; only one
        // completion is expected.
        host.control().searchHouseRentList(condition, "");
        Wait.until(() -> host.completed > 0);
        // After the first completion, half a second more gives a second answer time to arrive
        // before the count is checked.
        Wait.settle(500);
        assertEquals(1, host.completed);
        assertTrue(host.onMainThread);
        assertFalse(host.rooms.isEmpty());
    }

    @Test
    public void pageAnalyticsRowIsWrittenOnResumeAndClosedOnPause() {
        ActivityController<MainFlatActivity> page = Robolectric.buildActivity(MainFlatActivity.class).setup();
        // Resuming writes a row keyed by the activity's simple name; pausing fills in the end time
        // on that same row.
        Wait.until(() -> !EventEntity.find(EventEntity.class, "EVENTID = ?", "MainFlatActivity").isEmpty());
        page.pause();
        Wait.until(() -> EventEntity.find(EventEntity.class, "EVENTID = ?", "MainFlatActivity").get(0)
                .getEventendtime() != null);
        EventEntity row = EventEntity.find(EventEntity.class, "EVENTID = ?", "MainFlatActivity").get(0);
        assertNotNull(row.getEventbegintime());
    }

    @Test
    public void bothApiClientsReachTheLocalServer() throws Exception {
        City beijing = new City("北京", "2");
        assertFalse(EallApplication.getInstance().getApi().getSubWayList(beijing).isEmpty());
        // The Retrofit client's observable is read synchronously with toBlocking, so the test can
        // check the response in place.
        Response<BaseResponse<List<CityEntity>>> cities = ApiRequest.getCityData().toBlocking().first();
        assertTrue(cities.isSuccessful());
        assertFalse(cities.body().getData().isEmpty());
    }
}
