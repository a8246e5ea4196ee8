package com.project.shangdao360.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.project.shangdao360.R;
import com.project.shangdao360.working.activity.AddClientActivity;
import com.project.shangdao360.working.activity.ClientManagerActivity;
import com.project.shangdao360.working.activity.LabelManageClientActivity;
import com.project.shangdao360.working.fragment.EffectiveFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.Account;

/** Adding a client (新增客户) from the client manager's "+". */
public class AddClientTest extends ClientScreens {

    @Test
    public void addsAClientWithRegionLabelAndProtectionPlan() throws Exception {
        Account boss = newAccount("恒达商贸");
        tag(boss, "批发商");
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.iv_add);
        AddClientActivity add = next(AddClientActivity.class);
        waitFor(() -> "6个月5%".equals(text(add, R.id.radioButton)) && "1年8%".equals(text(add, R.id.radioButtonTwo)));
        type(add.getWindow().getDecorView(), R.id.et_name, "孙丽");
        type(add.getWindow().getDecorView(), R.id.et_phone1, "13811112222");
        type(add.getWindow().getDecorView(), R.id.et_phone3, "13811113333");
        type(add.getWindow().getDecorView(), R.id.et_unitName, "丽华超市");
        type(add.getWindow().getDecorView(), R.id.et_detailSite, "天目山路8号");

        pickRegion(add, "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.tv_selectCity));

        tap(add, R.id.rl_select_label);
        LabelManageClientActivity labels = next(LabelManageClientActivity.class);
        ListView lv = labels.findViewById(R.id.lv);
        waitFor(() -> lv.getChildCount() == 1);
        row(lv, "批发商").findViewById(R.id.ll_icon).performClick();
        tap(labels, R.id.tv_finish);
        returnResult(labels, add);
        assertEquals("批发商", text(add, R.id.tv_label));
        add.findViewById(R.id.radioButtonTwo).performClick();

        tap(add, R.id.btn_save);
        toastSays("添加成功");
        waitFor(add::isFinishing);

        EffectiveFragment valid = fragment(cm, EffectiveFragment.class);
        PullToRefreshListView pull = valid.getView().findViewById(R.id.pull_refresh);
        pullDown(pull);
        ListView rows = pull.getRefreshableView();
        waitFor(() -> shows(rows, "孙丽"));
        View sun = row(rows, "孙丽");
        assertTrue(shows(sun, "批发商") && shows(sun, "13811113333") && shows(sun, "浙江省杭州市西湖区天目山路8号"));
    }

    @Test
    public void aRegionPickerClosedAfterOnlyAProvinceKeepsTheRegionChosenBefore() throws Exception {
        Account boss = newAccount("恒达商贸");
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.iv_add);
        AddClientActivity add = next(AddClientActivity.class);
        View form = add.getWindow().getDecorView();
        type(form, R.id.et_name, "孙丽");
        type(form, R.id.et_phone1, "13811112222");
        type(form, R.id.et_unitName, "丽华超市");
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        pickRegion(add, "广东省");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.tv_selectCity));

        tap(add, R.id.btn_save);
        toastSays("添加成功");
        Map<String, Object> sun = server.store().table("customer").first("customer_name", "孙丽");
        assertEquals("浙江省/杭州市/西湖区", sun.get("province") + "/" + sun.get("city") + "/" + sun.get("district"));
    }

    /**
     * Opens the form's region picker and taps those places in turn, each once it is listed; then
     * waits for the answer that the last tap asked for.
     */
    private static void pickRegion(AddClientActivity add, String... places) throws InterruptedException {
        tap(add, R.id.ll_selectArea);
        ListView areas = popup().findViewById(R.id.lv);
        for (String place : places) {
            waitFor(() -> areas.getChildCount() > 0 && shows(areas, place));
            tapItem(areas, place);
        }
        answersArrive();
    }

    @Test
    public void theFormAsksForNameMobileAndUnitAndTheBackEndRefusesAKnownMobile() throws Exception {
        Account boss = newAccount("恒达商贸");
        client(boss, "王建国", "13700000001", "建国五金", "");
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.iv_add);
        AddClientActivity add = next(AddClientActivity.class);
        View form = add.getWindow().getDecorView();

        tap(form, R.id.btn_save);
        toastSays("请输入名称");
        type(form, R.id.et_name, "王二");
        tap(form, R.id.btn_save);
        toastSays("请输入正确的手机号");
        type(form, R.id.et_phone1, "13700000001");
        tap(form, R.id.btn_save);
        toastSays("请输入单位名称");
        type(form, R.id.et_unitName, "王二五金");
        tap(form, R.id.btn_save);
        toastSays("手机号13700000001已是客户王建国的号码");
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aSecondPickOfPhotosAddsOnlyTheNewOne() throws Exception {
        Account boss = newAccount("恒达商贸");
        photo("door.png");
        photo("shelf.png");
        ClientManagerActivity cm = openClientManager(boss);
        tap(cm, R.id.iv_add);
        AddClientActivity add = next(AddClientActivity.class);
        pickPhoto(add, "door.png");
        pickPhoto(add, "shelf.png");
        assertEquals(2, ((GridView) add.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }
}
