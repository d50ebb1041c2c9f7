/*
 * Lets the user pick a province and then a city, and returns the city's code, name and two
 * settings to the calling activity. Province rows come from ProviderUtil.getAllProvince when the
 * activity is built, and tapping one sends the province code to a remote city query. The reply has
 * its province keys rewritten, is parsed in two steps and, on result code 200, replaces the city
 * list. Tapping a city packs its fields into an Intent and finishes with RESULT_OK.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Field.ProviderUtil;
import veltefen.jjsqzg.com.dedhyz.Field.ResultStringEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.CarBillCityAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.CarBillProvinceAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarBillPickCityActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    /**
     * Loaded once when the field is initialised; click positions index straight into this list, so
     * it must match what the province adapter shows.
     */
    private List<ProviderUtil.ProvinceBean> list_pro = ProviderUtil.getAllProvince();
    /**
     * Replaced by each successful city query. The city click listener reads this field at click
     * time, so positions line up with the data last set on the adapter.
     */
    private List<ProviderUtil.CityBean.ResultBean.ZJBean.CitysBean> list_city = new ArrayList<>();//对应省的cityname

    @BindView(R.id.rv_pick_province)
    RecyclerView rvPickProvince;
    @BindView(R.id.rv_pick_city)
    RecyclerView rvPickCity;

    private BaseQuickAdapter adapter_pro;//省份列表的adapter
    private BaseQuickAdapter adapter_city;//对应的市的列表adapter

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_bill_pick_city);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        topTitle.setText("选择城市");
        //手动实现-省份列表
        adapter_pro = new CarBillProvinceAdapter(R.layout.item_car_bill_name, list_pro);
        // A one-column grid, so the province list reads as a single vertical list.
        rvPickProvince.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter_pro.bindToRecyclerView(rvPickProvince);
        rvPickProvince.setAdapter(adapter_pro);
        adapter_pro.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap starts a new query; the city list keeps its old rows until a reply with
                // code 200 arrives.
                String pro_code = list_pro.get(position).getProvince_code();
                queryCitys(pro_code);

            }
        });


        //手动实现-城市列表
        adapter_city = new CarBillCityAdapter(R.layout.item_car_bill_name, list_city);
        rvPickCity.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter_city.bindToRecyclerView(rvPickCity);
        rvPickCity.setAdapter(adapter_city);
        adapter_city.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All four values are passed as strings, and the caller reads them back under
                // these same four extra keys.
                String city_code = list_city.get(position).getCity_code();//city code
                String city_name = list_city.get(position).getCity_name();//city_name
                String engine_no = list_city.get(position).getEngineno();
                String classa = list_city.get(position).getClassa();

                Intent intent = new Intent();
                intent.putExtra("city_code", city_code);
                intent.putExtra("city_name", city_name);
                intent.putExtra("engine_no", engine_no);
                intent.putExtra("classa", classa);

                // Only this path sets a result; leaving by the back arrow finishes without one, so
                // the caller receives a cancelled result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 获取城市
     */
    private void queryCitys(String pro_str) {
        // A progress dialog is shown until one of the callbacks hides it.
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>get("http://shop.api.example/api/Tool/QueryCity")
                .params("province", pro_str)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogFactory.hideRequestDialog();
                        String result = response.body();
                        // 把各省份的键统一替换为ZJ，以便按同一结构解析
                        for (String c : ProviderUtil.getProvinceKey()) {
                            // replace works on the whole response text, so every occurrence of a
                            // key string is rewritten, not only where it appears as an object key.
                            result = result.replace(c, "ZJ");
                        }
                        KLog.e(result);
                        try {
                            // The outer JSON carries its payload as a string in result, so that
                            // string is parsed a second time into CityBean.
                            ResultStringEntity resultStringEntity = JSONObject.parseObject(result, ResultStringEntity.class);
                            String result_new = resultStringEntity.getResult();
                            ProviderUtil.CityBean bean = JSONObject.parseObject(result_new, ProviderUtil.CityBean.class);
                            // Any other result code leaves the city list untouched and shows no
                            // message; a parse failure or a null nested object ends in the catch
                            // and shows a toast.
                            if (bean.getResultcode() == 200) {
                                // The field is reassigned rather than filled, which is why the
                                // click listener reads list_city on every click instead of holding
                                // a reference.
                                list_city = bean.getResult().getZJ().getCitys(); //对应的城市列表
                                adapter_city.setNewData(list_city);//加载数据
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "获取城市失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only hides the dialog; no message is shown and the
                        // city list is unchanged.
                        DialogFactory.hideRequestDialog();
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after the success or error callback, so the dialog
                        // is hidden here in either case as well.
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    /**
     * The back arrow finishes without setResult, so the caller gets a cancelled result and keeps
     * the city it already had.
     */
    @OnClick({R.id.top_prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
        }
    }


}
