/*
 * Lets the user pick a utility company for a city and returns its name and id to the caller as an
 * activity result. The city and a numeric type come from the launching intent. initData fetches
 * the companies from a remote endpoint, keeps only names containing the fee word for that type,
 * and stores them in list. currentList holds what the adapter shows after the search box filters
 * list. A tapped row is read from currentList, so both lists and the adapter must stay in step.
 * Picking a different city in CityPickActivity fetches the list again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Field.Hydroelectric;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCompaneyPickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyPickerActivity extends BaseActivity {
    /**
     * Extra keys under which the chosen company's trimmed name and its id are returned to the
     * caller.
     */
    public static final String KEY_COMPANY_NAME = "KEY_COMPANY_NAME";
    public static final String KEY_COMPANY_ID = "KEY_COMPANY_ID";
    private static final int REQUEST_CODE_PICK_CITY = 0;
    @BindView(R.id.top_address)
    TextView mTopAddress;
    @BindView(R.id.company_edit)
    EditText mCompanyEdit;
    @BindView(R.id.company_list)
    RecyclerView mCompanyList;
    private String city;
    /**
     * Read from the "type" extra with a default of 1; initData uses it to choose which fee word
     * company names must contain.
     */
    private int type;
    /**
     * Full company list after the type filter; search text is matched against it, and it stays
     * null until the first successful response.
     */
    private List<Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean> list;
    /**
     * The list the adapter currently shows; click positions index into it, so it must always be
     * the last list given to setNewData.
     */
    private List<Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean> currentList;
    private RecyclerCompaneyPickAdapter adapter;
    private String itemId;
    private String itemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_picker);
        ButterKnife.bind(this);
        city = getIntent().getStringExtra("city");
        type = getIntent().getIntExtra("type", 1);
        // initView must run before initData because the response handler writes into the adapter
        // that initView creates.
        initView();
        initData();

    }

    private void initView() {
        if (isNotEmpty(city)) mTopAddress.setText(city);
        adapter = new RecyclerCompaneyPickAdapter();
        mCompanyList.setLayoutManager(new LinearLayoutManager(mContext));
        mCompanyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemId = currentList.get(position).getItemId();
                // Spaces are removed first. Then a name longer than 7 characters loses its last 7.
                // For example, 10 characters keep the first 3; shorter names are kept whole.
                itemName = currentList.get(position).getItemName().replaceAll(" ","");
                if (itemName.length() > 7){
                    itemName = itemName.substring(0, itemName.length()-7);
                }
                // The result carries the trimmed name from above, not the raw item name.
                Intent data = new Intent();
                data.putExtra(KEY_COMPANY_NAME, itemName);
                data.putExtra(KEY_COMPANY_ID, itemId);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mCompanyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the first successful response, or while list is empty, does
                // nothing because there is nothing to filter.
                if (isNotEmptyList(list)) {
                    String str = s.toString();
                    // Matching is a case-sensitive substring test on the raw item name; clearing
                    // the box restores the whole type-filtered list.
                    if (isNotEmpty(str)) {
                        List<Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean> searchList = new ArrayList<>();
                        for (Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean itemBean : list) {
                            if (itemBean.getItemName().contains(str)) {
                                searchList.add(itemBean);
                            }
                        }
                        currentList = searchList;
                    } else {
                        currentList = list;
                    }
                    adapter.setNewData(currentList);
                }
            }
        });
    }

    private void initData() {
        // The request dialog is hidden again in the callback's onFinish.
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = OkClient.getParamsInstance()
                .put("city", city).put("province", "")
                .getParams();
        OkClient.getInstance().get("http://api.shop.example/api/Recharge/QueryHydroelectric", params, new OkClient.EntityCallBack<Hydroelectric>(mContext, Hydroelectric.class) {
            @Override
            public void onSuccess(Response<Hydroelectric> response) {
                super.onSuccess(response);
                Hydroelectric hydroelectric = response.body();
                // A null body or a nonzero error code leaves list, currentList and the adapter
                // unchanged, so after a city change the previous city's companies stay on screen.
                if (hydroelectric != null && hydroelectric.getErrorCode()==0) {
                    // The result field is itself a JSON string, parsed a second time into the
                    // nested company structure; any exception here, including a missing nested
                    // level, is swallowed and also leaves the previous data in place.
                    try {
                        Hydroelectric.WECCompany wecCompany =
                                JSON.parseObject(hydroelectric.getResult(), Hydroelectric.WECCompany.class);
                        list = wecCompany.getAdmin_item_response().getItems().getItem();
                        String filterStr = "充";
                        // For example, type 2 keeps only names containing "电费"; a type outside 1
                        // to 3 keeps names containing "充".
                        switch (type){
                            case 1:
                                filterStr = "水费";
                                break;
                            case 2:
                                filterStr = "电费";
                                break;
                            case 3:
                                filterStr="燃气费";
                                break;
                        }
                        currentList = new ArrayList<>();
                        for (Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean itemBean : list) {
                            if (itemBean.getItemName().contains(filterStr)) {
                                currentList.add(itemBean);
                            }
                        }
                        // list is replaced by the filtered copy, so later searches only ever see
                        // companies of this type.
                        list = currentList;
                        adapter.setNewData(currentList);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFinish() {
                DialogFactory.hideRequestDialog();
            }
        });
    }


    @OnClick({R.id.top_address, R.id.top_prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_address:
                // The chosen city comes back through onActivityResult under the "picked_city"
                // extra.
                startActivityForResult(new Intent(mContext, CityPickActivity.class), REQUEST_CODE_PICK_CITY);
                overridePendingTransition(R.anim.slide_in_left,R.anim.fade_hide);
                break;
            case R.id.top_prev:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK && data != null) {
                // Only a city different from the current one triggers a new fetch; picking the
                // same city or cancelling keeps the current list.
                if (!TextUtils.equals(city, data.getStringExtra("picked_city"))) {
                    city = data.getStringExtra("picked_city");
                    if (isNotEmpty(city)) mTopAddress.setText(city);
                    initData();
                }
            }
        }
    }
}
