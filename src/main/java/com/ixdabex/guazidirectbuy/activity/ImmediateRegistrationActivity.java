/*
 * Collects a house-for-sale listing from a form, with the phone number verified by an SMS code,
 * and posts it to the server. initView wires the fields and makes this activity the click listener
 * for the back button, the code button, the submit button and the orientation row, and onClick
 * routes each click by view id. The code button hands the number to getRequestCode. The submit
 * button checks every field in turn and hands them all to getRequestData. The orientation row
 * opens a list dialog whose choice is kept in publish_direction. Each request disables its button
 * first; a failure or onResume turns it back on, and a successful submit returns RESULT_OK and
 * closes the screen after 3 seconds.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.R;
import com.ixdabex.guazidirectbuy.adapter.ChooseOrientationAdapter;
import com.ixdabex.guazidirectbuy.api.api.VerificationCodeAPI;
import com.ixdabex.guazidirectbuy.base.BaseActivity;
import com.ixdabex.guazidirectbuy.entity.VerificationCodeModel;
import com.ixdabex.guazidirectbuy.entity.model.BaseResponse;
import com.ixdabex.guazidirectbuy.entity.model.BaseResult;
import com.ixdabex.guazidirectbuy.entity.model.CallBack;
import com.ixdabex.guazidirectbuy.utils.MyDialog;
import com.ixdabex.guazidirectbuy.utils.MyOkhttpUtils;
import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.ixdabex.guazidirectbuy.utils.ToastUtil;
import com.ixdabex.guazidirectbuy.utils.Utils;
import com.ixdabex.guazidirectbuy.widget.TimeButton;

import java.util.SortedMap;
import java.util.TreeMap;

public class ImmediateRegistrationActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "ImmediateRegistrationActivity";

    private ImageButton imb_back;
    private EditText et_how_to_address_you,et_your_mobile_number,et_input_code;//获取验证码
    private EditText et_input_community_name,et_housing_area,et_selling_price;//要售卖的小区名字
    private EditText et_input_room,et_input_office;//室、厅
    private EditText et_input_floor,et_input_total_floor;
    private TimeButton btn_get_phone_code;
    private Button btn_submit_information;
    private LinearLayout rl_choose_orientation;
    private TextView tv_title_name,tv_choose_orientation;

    //选择朝向的Dialog
    private MyDialog chooseOrientationDialog;
    /**
     * Created with the activity and reused for every verification-code request this screen sends.
     */
    private VerificationCodeAPI verificationCodeAPI = new VerificationCodeAPI();

    /**
     * Set only by a row click in ShowOrientationDialog; until a row is picked it stays empty and
     * submit stops at the orientation check.
     */
    private String publish_direction = "";//房子的朝向

    @Override
    public int bindLayout() {
        return R.layout.activity_immediate_registration;
    }

    @Override
    public void initView(View view) {
        imb_back = view.findViewById(R.id.imb_back);
        imb_back.setOnClickListener(this);

        tv_title_name = view.findViewById(R.id.tv_title_name);
        tv_title_name.setText(getResources().getString(R.string.adding_new_housing_sources1));

        et_how_to_address_you = view.findViewById(R.id.et_how_to_address_you);
        et_your_mobile_number = view.findViewById(R.id.et_your_mobile_number);
        et_input_code = view.findViewById(R.id.et_input_code);
        et_input_community_name = view.findViewById(R.id.et_input_community_name);
        et_housing_area = view.findViewById(R.id.et_housing_area);
        // The same call is made for the price field below, so area and price are the only two
        // fields given this setup here.
        Utils.setPricePoint(et_housing_area);//保留小数点后两位
        et_selling_price = view.findViewById(R.id.et_selling_price);
        Utils.setPricePoint(et_selling_price);
        et_input_room = view.findViewById(R.id.et_input_room);
        et_input_office = view.findViewById(R.id.et_input_office);
        et_input_floor = view.findViewById(R.id.et_input_floor);
        // The total-floor field is looked up under R.id.et_input_floor1, not under an id of its
        // own.
        et_input_total_floor = view.findViewById(R.id.et_input_floor1);

        btn_get_phone_code = view.findViewById(R.id.btn_get_phone_code);
        btn_get_phone_code.setOnClickListener(this);
        btn_submit_information = view.findViewById(R.id.btn_submit_information);
        btn_submit_information.setOnClickListener(this);

        tv_choose_orientation = view.findViewById(R.id.tv_choose_orientation);
        rl_choose_orientation = view.findViewById(R.id.rl_choose_orientation);
        rl_choose_orientation.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // ShowOrientationDialog reuses this one dialog on every open, so it must exist before the
        // orientation row is tapped.
        chooseOrientationDialog = new MyDialog(this, R.style.dialog);

    }

    @Override
    public void onClick(View v) {
        // Shared by the code and submit branches; each branch reads the trimmed phone text itself.
        String tel,code;
        switch (v.getId()){
            case R.id.imb_back:
                finish();
                break;
            case R.id.btn_get_phone_code://获取手机的验证码
                tel = et_your_mobile_number.getText().toString().trim();
                // When Utils.isFastDoubleClick() returns true the whole branch is skipped,
                // including the empty and format checks.
                if (!Utils.isFastDoubleClick()){
                    // On a bad number the TimeButton is given the get_phone_code text and
                    // setOnEditBefore(true) before the toast, and no request is sent.
                    if (Utils.isEmpty(tel)) {
                        btn_get_phone_code.setTextBefore(getResources().getString(R.string.get_phone_code));
                        btn_get_phone_code.setOnEditBefore(true);
                        ToastUtil.getToast(this,getResources().getString(R.string.input_your_mobile_number));
                        return;
                    }
                    if (!Utils.isPhoneNumberValid(tel)) {
                        btn_get_phone_code.setTextBefore(getResources().getString(R.string.get_phone_code));
                        btn_get_phone_code.setOnEditBefore(true);
                        ToastUtil.getToast(this,getResources().getString(R.string.input_your_mobile_number1));
                        return;
                    }
                    // Disabled before the request so a second tap cannot send another one;
                    // getRequestCode turns it back on only for a non-200 code or a failure, and
                    // onResume turns it on too.
                    btn_get_phone_code.setEnabled(false);
                    getRequestCode(tel);
                }
                break;
            case R.id.btn_submit_information://提交信息
                // All fields are read and trimmed before the double-click check, so input of only
                // spaces reaches the checks as an empty string.
                tel = et_your_mobile_number.getText().toString().trim();
                code = et_input_code.getText().toString().trim(); //获取验证码
                String publish_name = et_how_to_address_you.getText().toString().trim();//怎么称呼你
                String publish_house = et_input_community_name.getText().toString().trim();//小区的名字
                String publish_area = et_housing_area.getText().toString().trim();//房子面积
                String publish_price = et_selling_price.getText().toString().trim();//出售的价格

                String publish_huxing_shi = et_input_room.getText().toString().trim();//房
                String publish_huxing_ting = et_input_office.getText().toString().trim();//厅
                String publish_louceng_ceng = et_input_floor.getText().toString().trim();//楼层
                String publish_louceng_totle = et_input_total_floor.getText().toString().trim();//总楼层
                if (!Utils.isFastDoubleClick()){
                    // Checks run in a fixed order and stop at the first problem: name, phone,
                    // phone format, code, community, rooms, halls, area, floor, total floor,
                    // orientation, price. For example, a form missing both area and price reports
                    // only the area.
                    if (Utils.isEmpty(publish_name)) {//您的称呼
                        ToastUtil.getToast(this,getResources().getString(R.string.input_how_to_address_you));
                        return;
                    }
                    if (Utils.isEmpty(tel)) {
                        ToastUtil.getToast(this,getResources().getString(R.string.input_your_mobile_number));
                        return;
                    }
                    if (!Utils.isPhoneNumberValid(tel)) {
                        ToastUtil.getToast(this,getResources().getString(R.string.input_your_mobile_number));
                        return;
                    }
                    if (Utils.isEmpty(code)) {//验证码
                        ToastUtil.getToast(this,getResources().getString(R.string.input_get_phone_code));
                        return;
                    }

                    if (Utils.isEmpty(publish_house)) {//小区名字
                        ToastUtil.getToast(this,getResources().getString(R.string.input_community_name1));
                        return;
                    }

                    if (Utils.isEmpty(publish_huxing_shi)) {//室
                        ToastUtil.getToast(this,getResources().getString(R.string.input_room));
                        return;
                    }
                    if (Utils.isEmpty(publish_huxing_ting)) {//厅
                        ToastUtil.getToast(this,getResources().getString(R.string.input_office));
                        return;
                    }
                    if (Utils.isEmpty(publish_area)) {//房子面积
                        ToastUtil.getToast(this,getResources().getString(R.string.input_housing_area));
                        return;
                    }
                    if (Utils.isEmpty(publish_louceng_ceng)) {//楼层
                        ToastUtil.getToast(this,getResources().getString(R.string.input_floor2));
                        return;
                    }
                    if (Utils.isEmpty(publish_louceng_totle)) {//总楼层
                        ToastUtil.getToast(this,getResources().getString(R.string.input_floor3));
                        return;
                    }
                    if (Utils.isEmpty(publish_direction)) {//朝向
                        ToastUtil.getToast(this,getResources().getString(R.string.input_orientation));
                        return;
                    }
                    if (Utils.isEmpty(publish_price)) {//售价
                        ToastUtil.getToast(this,getResources().getString(R.string.input_selling_price));
                        return;
                    }
                    // Disabled so the form is sent once; getRequestData turns it back on for a
                    // non-200 code or a failure.
                    btn_submit_information.setEnabled(false);
                    getRequestData(tel, code,publish_name,publish_house,publish_area,publish_price,publish_huxing_shi,
                            publish_huxing_ting,publish_louceng_ceng,publish_louceng_totle,publish_direction);
                }
                break;
            case R.id.rl_choose_orientation:
                ShowOrientationDialog();//选择朝向的Dialog
                break;
        }
    }
    //获取验证码
    private void getRequestCode(String tel) {
        // TreeMap keeps the parameter keys in sorted order.
        SortedMap<String,String> params = new TreeMap<>();
        params.put("tel",tel);
        // onStart and onProgress are left empty; only the result code decides which toast is
        // shown.
        verificationCodeAPI.VerificationCodetionApi(this, params, new CallBack<VerificationCodeModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<VerificationCodeModel> response) {
                Log.d(TAG, "onSuccess: response====>"+response);
                // Only code 200 counts as sent. After that the button stays disabled until
                // onResume, while any other code or a failure turns it back on.
                if (response.getCode()==200){
                    ToastUtil.getToast(ImmediateRegistrationActivity.this,getResources().getString(R.string.code_send_success));
                }else {
                    btn_get_phone_code.setEnabled(true);
                    ToastUtil.getToast(ImmediateRegistrationActivity.this,getResources().getString(R.string.code_send_fail));
                }
            }

            @Override
            public void onFailure(String erroMsg) {
                btn_get_phone_code.setEnabled(true);
                Log.d(TAG, "onFailure: erroMsg====>"+erroMsg);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }
    /**
     * 提交信息,表单提交
     */
    private void getRequestData(String tel, String code,String publish_name,String publish_house,
                                String publish_area,String publish_price,String publish_huxing_shi,
                                String publish_huxing_ting,String publish_louceng_ceng, String publish_louceng_totle,
                                String publish_direction) {
        // Each form value goes in under the key the add_house request uses, and TreeMap orders
        // them by key, e.g. code, publish_area, publish_direction and so on through tel.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("tel",tel);
        params.put("code",code);//验证码
        params.put("publish_name",publish_name);//您怎么称呼你
        params.put("publish_house",publish_house);//小区的名字
        params.put("publish_area",publish_area);//面积
        params.put("publish_price",publish_price);//售价
        params.put("publish_huxing_shi",publish_huxing_shi);//房子报的几房
        params.put("publish_huxing_ting",publish_huxing_ting);//房子报的几厅
        params.put("publish_louceng_ceng",publish_louceng_ceng);//楼层
        params.put("publish_louceng_totle",publish_louceng_totle);//总楼层
        params.put("publish_direction",publish_direction);//朝向

        // The URL is the string SPUtils.get returns for key "area" (default ""), followed by the
        // add_house query path.
        MyOkhttpUtils.getInstance().doPost(SPUtils.get(this, "area", "") + "g=App&m=Port&a=add_house",params, new CallBack<BaseResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<BaseResult> response) {
                Log.d(TAG, "onSuccess: response====>"+response);
                // On 200 the submit button stays disabled, so the form cannot be sent again during
                // the 3000 ms wait before the result is returned.
                if (response.getCode()==200){
                    ToastUtil.getToast(ImmediateRegistrationActivity.this,getResources().getString(R.string.house_add_success));
                    //延迟3秒关闭activity
                    new Handler().postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 3000);
                }else {
                    btn_submit_information.setEnabled(true);
                    ToastUtil.getToast(ImmediateRegistrationActivity.this,getResources().getString(R.string.house_add_fail));
                }
            }

            @Override
            public void onFailure(String erroMsg) {
                // The failure text from the network layer is shown as it is, while a non-200 code
                // shows the fixed house_add_fail text.
                btn_submit_information.setEnabled(true);
                ToastUtil.getToast(ImmediateRegistrationActivity.this,erroMsg);
            }

            @Override
            public void onProgress(float progress) {

            }
        },  VerificationCodeModel.class);
    }

    /**
     *   选择朝向的Dialog
     */
    private void ShowOrientationDialog() {
        // Six fixed labels. The tapped row's position indexes this same array, which is also the
        // one handed to the adapter.
        final String[] orientations = new String[]{"东","南","西","北","西南","其他"};
        // A fresh view is inflated on each open and set as the dialog's layout, so the list and
        // its listener are rebuilt every time.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_orientation,null);
        chooseOrientationDialog.setLayout(view).show();
        chooseOrientationDialog.optimizationDialog(0,0);
        ListView listView = view.findViewById(R.id.list_choose_orientation);
        listView.setAdapter(new ChooseOrientationAdapter(this,orientations));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The label goes both to the visible text and to publish_direction, which is what
                // submit checks and sends.
                tv_choose_orientation.setText(orientations[position]);
                publish_direction = orientations[position];
                chooseOrientationDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen turns both buttons on again, clearing a disabled state left by a
        // successful request.
        btn_submit_information.setEnabled(true);
        btn_get_phone_code.setEnabled(true);
    }
}
