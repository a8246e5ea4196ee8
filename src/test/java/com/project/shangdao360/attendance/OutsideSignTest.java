/*
 * Runs one outside sign-in through the sign screen. A customer is created through the API; the
 * test then picks it in the contacts screen, adds a reviewer, a remark and a photo, and commits.
 * The commit is also tried at each earlier stage to show the checks run in order: customer first,
 * reviewer second. At the end the stored sign and the reviewer's unchecked row are read from the
 * server's tables.
 */
package com.project.shangdao360.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.project.shangdao360.R;
import com.project.shangdao360.contacts.activity.ContactsActivity;
import com.project.shangdao360.home.activity.NewEaAddressBookActivity;
import com.project.shangdao360.working.activity.SignActivity;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import standin.Account;

/** An outside sign-in at a customer, with a photo, for a reviewer. */
public class OutsideSignTest extends AttendanceScreens {

    @Test
    public void signsInAtACustomerWithAPhotoForAReviewer() throws Exception {
        Account boss = newAccount("考勤科技");
        // li is the member who is picked as reviewer below.
        Account li = member(boss, "销售主管");
        // a client of the team (the clients part's route)
        boss.ok(boss.post("/api/customer/create", "team_id", "" + boss.teamId, "customer_name", "城南超市",
                "customer_mobile", "13700000001", "customer_tel", "", "tags", "", "customer_team", "城南超市",
                "province", "浙江省", "city", "杭州市", "district", "西湖区", "address", "天目山路1号",
                "customer_remark", "", "logistics_site", "", "cp_id", "1"));
        photo("shop.png");
        // The device is far from the office, and the screen's address comes from this location,
        // not from the customer.
        System.setProperty("standin.location", FAR_AWAY);
        SignActivity sign = next(tapTile(boss, 1003002), SignActivity.class);
        // The address is reverse-geocoded from the location property, and the wait makes sure the
        // screen has it before the first commit.
        waitFor(() -> "杭州市西湖区天目山路".equals(text(sign, R.id.tv_location)));
        tap(sign, R.id.btn_commit);
        toastShows("请选择客户");

        tap(sign, R.id.rl_contacts);
        ContactsActivity contacts = next(sign, ContactsActivity.class);
        ExpandableListView groups = contacts.findViewById(R.id.elv);
        // More than one child means the groups have been laid out, so group 0 can be expanded.
        waitFor(() -> groups.getExpandableListAdapter() != null && groups.getChildCount() > 1);
        groups.expandGroup(0);
        waitFor(() -> shows(groups, "城南超市"));
        // The customer row sits inside a nested expandable list; going three parents up from its
        // text reaches that inner list.
        ExpandableListView customer = (ExpandableListView) find(groups, "城南超市").getParent().getParent().getParent();
        // Clicking the inner list's first item picks the customer and closes the contacts screen,
        // and et_name is filled on return.
        customer.performItemClick(customer.getChildAt(0), 0, 0);
        assertTrue(contacts.isFinishing());
        comeBack(sign);
        assertEquals("城南超市", text(sign, R.id.et_name));
        tap(sign, R.id.btn_commit);
        toastShows("请选择审批人");

        GridView reviewers = sign.findViewById(R.id.gv_selectManager);
        // The grid starts with one child, the add tile; picking a person makes the count two.
        tap(reviewers.getChildAt(0).findViewById(R.id.iv_add));
        pickPerson(next(sign, NewEaAddressBookActivity.class), li.userName);
        waitFor(() -> reviewers.getChildCount() == 2);
        type(sign, R.id.et_remark, "洽谈新品");
        tap(sign, R.id.rl_camera);
        // Here the camera choice comes as a popup, not as a dialog the way it does on the clock
        // screen.
        tap(popup().findViewById(R.id.tv_selectPicture));
        ImagesSelectorActivity gallery = next(sign, ImagesSelectorActivity.class);
        tapItem(first(gallery.getWindow().getDecorView(), ListView.class), "shop.png");
        tap(find(gallery.getWindow().getDecorView(), "完成"));
        returnResult(gallery, sign);
        tap(sign, R.id.btn_commit);
        toastShows("签到成功");
        assertTrue(sign.isFinishing());

        Map<String, Object> stored = server.store().table("outside_sign", "outside_sign_id").first("user_id", boss.userId);
        assertEquals("城南超市", stored.get("customer_name"));
        assertEquals("洽谈新品", stored.get("remark"));
        assertEquals(1, ((List<?>) stored.get("imgs")).size());
        // The reviewer gets exactly one unchecked row in outside_sign_ea.
        assertEquals(1, server.store().table("outside_sign_ea", "ose_id").where("user_id", li.userId, "checked", 0).size());
    }
}
