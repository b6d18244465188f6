/*
 * Exercises the staff-location screens under Robolectric. Starting home sends a UserLocation
 * request, the map screen shows one marker per located user, the trajectory list shows one row per
 * user, and a single user's track is reloaded for a day picked in a popup. Search narrows the user
 * list by keyword. The helpers read state directly from views: opened builds the activity whose
 * start was recorded and checks its class, rows flattens each visible list item, and markers lists
 * each overlay's latitude and user. Service answers arrive asynchronously, so every step waits
 * before asserting, and requests are looked up by the index at which they were sent.
 */
package com.talrovan.ant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.talrovan.ant.activity.HomeActivity;
import com.talrovan.ant.activity.LocationTrajectoryActivity;
import com.talrovan.ant.activity.OtherMangementDetailActivity;
import com.talrovan.ant.activity.SearchActivity;
import com.talrovan.ant.bean.MapLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Staff locations on the map, a user's track by date, search by keyword. */
public class StaffLocationTest extends AppTestCase {

    /** Builds the activity the app started last, checking its class. */
    private static <T extends Activity> T opened(Class<T> type) {
        // Takes the next intent from Robolectric's record of started activities. If nothing was
        // started, the intent is null and getComponent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the same intent hands its extras to the new activity; setup drives it
        // through its launch lifecycle.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycle_view);
    }

    /** The rows on screen, each as "name time address". */
    private static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        // Counts only the children currently laid out, not the adapter's items, so rows means the
        // rows actually shown.
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            rows.add(text(list(activity).getChildAt(i), R.id.tv_name) + " " + text(list(activity).getChildAt(i), R.id.tv_time)
                    + " " + text(list(activity).getChildAt(i), R.id.tv_location));
        }
        return rows;
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    private static String markers(Activity activity) {
        StringBuilder text = new StringBuilder();
        // Every overlay is cast to Marker, so a non-marker overlay would throw. Latitude prints as
        // a Java double, so 30.5 gives "30.5", and the user comes from the MapLocation serialized
        // into the marker's extra info.
        map(activity).getOverlays().forEach(o -> text.append(((Marker) o).getPosition().latitude).append(' ')
                .append(((MapLocation) ((Marker) o).getExtraInfo().getSerializable("MapLocation")).getAuditUser()).append(';'));
        return text.toString();
    }

    /** Picks the day in the date popup and confirms it. */
    private static void pickDate(Activity track, int year, int month, int day) {
        track.findViewById(R.id.iv_search).performClick();
        // Child 0 of the popup is the DatePicker and child 1 is the confirm view. DatePicker
        // months are zero-based, which is why the month is passed as month - 1.
        LinearLayout popup = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) popup.getChildAt(0)).updateDate(year, month - 1, day);
        popup.getChildAt(1).performClick();
    }

    private static String seconds(String day) throws Exception {
        // Parses the day at midnight in the default time zone and divides the milliseconds by
        // 1000, giving the epoch seconds that requests carry as SearchDate.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000);
    }

    @Test
    public void uploadedLocationShowsAsMarkerAndInList() {
        signIn("admin", "123456");
        // Permissions are granted before HomeActivity is set up on the next lines, so they are
        // already in place when the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeShellTest.PERMISSIONS);
        setGpsPosition(30.5, 114.3, "武汉市", "中山大道");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home has started its upload once at least one UserLocation request has been received.
        waitUntil(() -> !service.received("UserLocation").isEmpty());

        home.findViewById(R.id.ll_other).performClick();
        OtherMangementDetailActivity other = opened(OtherMangementDetailActivity.class);
        // Two overlays are expected: the admin position set above and one other user from the
        // service data.
        waitUntil(() -> map(other).getOverlays().size() == 2);
        assertEquals("30.5 admin;31.24 clerk;", markers(other));
        // The map is centred on the uploaded position, and its location data carries the GPS
        // longitude that was set.
        assertEquals(30.5, map(other).getMapStatus().target.latitude, 1e-9);
        assertEquals(114.3, map(other).getLocationData().longitude, 1e-9);

        other.findViewById(R.id.tv_right_text).performClick();
        LocationTrajectoryActivity users = opened(LocationTrajectoryActivity.class);
        waitUntil(() -> rows(users).size() == 2);
        // The time field holds a space ("2024-05-21 16:40:00"), so splitting on spaces gives the
        // name at index 0 and the address at index 3. That address is the city and street from
        // setGpsPosition joined together.
        assertEquals("admin(张经理)", rows(users).get(0).split(" ")[0]);
        assertEquals("武汉市中山大道", rows(users).get(0).split(" ")[3]);
        assertEquals("clerk(李文员) 2024-05-21 16:40:00 上海市浦东新区陆家嘴", rows(users).get(1));
    }

    @Test
    public void trackByDateRefusesDaysOutsideTheLastThreeMonths() throws Exception {
        signIn("admin", "123456");
        LocationTrajectoryActivity users = Robolectric.buildActivity(LocationTrajectoryActivity.class).setup().get();
        waitUntil(() -> rows(users).size() == 2);
        // Tapping the row at index 1 opens that user's map and sends the first
        // GetUserLocationDetail request.
        list(users).getChildAt(1).performClick();
        OtherMangementDetailActivity one = opened(OtherMangementDetailActivity.class);
        waitUntil(() -> !map(one).getOverlays().isEmpty());
        Map<String, String> sent = service.received("GetUserLocationDetail").get(0);
        // SearchDate is sent as epoch seconds of the day's midnight, not as a date string.
        assertEquals("admin " + seconds("2024-05-21"), sent.get("UserName") + " " + sent.get("SearchDate"));
        assertEquals("39.908 admin;", markers(one));

        // Tapping the marker opens that user's track list.
        map(one).clickMarker((Marker) map(one).getOverlays().get(0));
        LocationTrajectoryActivity track = opened(LocationTrajectoryActivity.class);
        waitUntil(() -> rows(track).size() == 1);
        // 2024-05-22 is after the last location day, 2024-05-21, so it is refused with a toast.
        pickDate(track, 2024, 5, 22);
        assertEquals("选择日期不能大于最后定位日期", lastToast());
        // 2024-02-20 is more than three months before the last location day, so it is refused too.
        pickDate(track, 2024, 2, 20);
        assertEquals("最长过滤时间为3个月", lastToast());
        // Only the map and track-list loads sent requests; neither refused date was sent.
        assertEquals(2, service.received("GetUserLocationDetail").size());

        pickDate(track, 2024, 5, 20);
        waitUntil(() -> rows(track).size() == 2);
        // The accepted day is the third request, at index 2, and carries that day's midnight in
        // seconds.
        assertEquals(seconds("2024-05-20"), service.received("GetUserLocationDetail").get(2).get("SearchDate"));
        assertEquals("admin(张经理) 2024-05-20 12:30:00 北京市海淀区中关村大街", rows(track).get(0));

        // a day the service answers with no points shows none
        service.on("GetUserLocationDetail", r -> EMPTY_CONTENT);
        // After the service's answer for this method is swapped, the new day's request returns no
        // points.
        pickDate(track, 2024, 5, 19);
        // Waiting for zero rows shows that the earlier rows are removed rather than kept.
        waitUntil(() -> rows(track).isEmpty());
    }

    @Test
    public void searchListsTheMatchingUsersAndOpensOne() throws Exception {
        signIn("admin", "123456");
        LocationTrajectoryActivity users = Robolectric.buildActivity(LocationTrajectoryActivity.class).setup().get();
        waitUntil(() -> rows(users).size() == 2);
        users.findViewById(R.id.iv_search).performClick();
        SearchActivity search = opened(SearchActivity.class);
        // The search screen first lists all users before any keyword is entered.
        waitUntil(() -> rows(search).size() == 2);
        EditText input = search.findViewById(R.id.et_content);
        input.setText("李");
        // The search runs on the editor's search action, not on each change to the text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(search).size() == 1);
        // Index 2 is the keyword request: after the trajectory list's load and the search screen's
        // own first load.
        assertEquals("李", service.received("GetUserLocationList").get(2).get("Keyword"));
        assertEquals("clerk(李文员) 2024-05-21 16:40:00 上海市浦东新区陆家嘴", rows(search).get(0));

        list(search).getChildAt(0).performClick();
        // The intent is read directly, without building the next activity, to check the
        // MapLocation it carries.
        MapLocation picked = (MapLocation) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getSerializableExtra("MapLocation");
        // The picked user carries their own last location day as epoch seconds.
        assertEquals("clerk " + seconds("2024-05-21"), picked.getAuditUser() + " " + picked.getSearchDate());

        input.setText("无此人");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(search).isEmpty());
        // The delete button brings back the full list, which shows as a fifth request (index 4)
        // with an empty Keyword.
        search.findViewById(R.id.iv_delete).performClick();
        waitUntil(() -> rows(search).size() == 2);
        assertEquals("", service.received("GetUserLocationList").get(4).get("Keyword"));

        // a search the service answers with no user shows none
        service.on("GetUserLocationList", r -> EMPTY_CONTENT);
        // Repeats the search action after the service's user-list answer is swapped, and expects
        // an empty list.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(search).isEmpty());
    }
}
