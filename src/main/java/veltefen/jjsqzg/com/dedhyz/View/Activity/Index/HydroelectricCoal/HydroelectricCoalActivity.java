/*
 * Offers water, electricity and gas payment entries for a chosen city. At start the city is read
 * from shared storage. The user can change it through the city picker, which also saves the new
 * city. Tapping an entry passes the city and a type code to PayForWecActivity; if no city is set,
 * a toast asks the user to choose one.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class HydroelectricCoalActivity extends BaseActivity {

    private String city;
    private static final int REQUEST_CODE_PICK_CITY = 0;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.wec_city_select)
    TextView mWecCitySelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydroelectric_coal);
        ButterKnife.bind(this);
        // A city saved in an earlier session is shown at once, so the user does not have to pick
        // it again.
        city=Constants.sharedStorage.getWecCity();
        if (isNotEmpty(city)) {
            mWecCitySelect.setText(city);
        }
        mTopTitle.setText("水电煤缴费");
    }

    /**
     * 1水费2电费3燃气费
     */
    private int type = 0;

    @OnClick({R.id.top_prev, R.id.wec_city_select, R.id.wec_coal, R.id.wec_electric, R.id.wec_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.wec_city_select:
                startActivityForResult(new Intent(mContext, CityPickActivity.class), REQUEST_CODE_PICK_CITY);
                overridePendingTransition(R.anim.slide_in_left,R.anim.fade_hide);
                break;
            case R.id.wec_coal:
                // type is a field set just before PayForWec, which reads it when it builds the
                // intent.
                type = 3;
                PayForWec();
                break;
            case R.id.wec_electric:
                type = 2;
                PayForWec();
                break;
            case R.id.wec_water:
                type = 1;
                PayForWec();
                break;
        }
    }

    private void PayForWec() {
        // With no city chosen, nothing is started and only the toast appears.
        if (TextUtil.isEmpty(city)) {
            ToastUtils.notify("请选择城市");
        } else {
            Intent intent = new Intent(mContext, PayForWecActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("city", city);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK && data != null){
                // city is assigned even when the extra is empty; only a non-empty pick updates the
                // label and the stored city.
                city = data.getStringExtra("picked_city");
                if (isNotEmpty(city)) {
                    mWecCitySelect.setText(city);
                    Constants.sharedStorage.setWecCity(city);
                }
            }
        }
    }
}
