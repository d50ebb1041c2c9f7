/*
 * Lets the user drill down through a three-level region picker: provinces, then the cities of the
 * chosen province, then the areas of the chosen city. Each level is a new instance of this
 * activity. The "type" extra picks the level, and the "data" and "data2" extras carry the province
 * and city chosen so far as JSON; getData sends their id to the server as the parent of the list
 * to fetch. Every instance registers itself in the shared Constants.activities list. Picking an
 * area stores it as the user's city, posts EventBus events and finishes all registered instances
 * together.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.City;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LocationChangedEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.SelectCityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Field.City;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCityAdpater;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout mTopPrev;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.city_selected)
    RecyclerView citySelected;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * Level shown: 0 for provinces, 1 for cities, 2 for areas. It comes from the "type" extra and
     * defaults to 0, so a plain launch starts at provinces.
     */
    private int Type;
    /**
     * Tag put on each list request so that onDestroy can cancel requests still in flight.
     */
    private String OKGO_CITY = "okgo_city";
    RecyclerCityAdpater cityAdpater;
    /**
     * Read from shared storage, not from the intent. When true, the back button is hidden on the
     * province level, and choosing an area opens LocationCityActivity before the pickers close.
     */
    private Boolean isFirstRun;
    /**
     * Province passed in through "data". getData needs its id on level 1, and level 1 forwards it
     * to level 2.
     */
    private City prCity;
    /**
     * City passed in through "data2". Only level 2 reads it, as the parent id for the area query.
     */
    private City Ccity;
    private City area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        OkGo.getInstance().cancelTag(OKGO_CITY);
        // The list may already be null if an area was picked and the chain was torn down; then
        // there is nothing to remove.
        if (Constants.activities != null) {
            Constants.activities.remove(this);
        }
    }

    private void initView() {
        // The list is set to null after an area is chosen, so the first picker of the next
        // selection run starts a new one.
        if (Constants.activities == null) {
            Constants.activities = new ArrayList<>();
        }
        Constants.activities.add(this);

        isFirstRun = Constants.sharedStorage.getFirstRun();
        if (isFirstRun) {
            mTopPrev.setVisibility(View.GONE);
        }
        Type = getIntent().getIntExtra("type", 0);
        String Data = getIntent().getStringExtra("data");
        String Data2 = getIntent().getStringExtra("data2");
        if (Data != null && Data != "") {
            prCity = JSON.parseObject(Data, City.class);
        }
        if (Data2 != null && Data2 != "") {
            Ccity = JSON.parseObject(Data2, City.class);
        }

        cityAdpater = new RecyclerCityAdpater(mContext);
        citySelected.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setEnableLoadmore(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        citySelected.setAdapter(cityAdpater);

        if (Type == 0) {
            topTitle.setText("选择省份");
        }
        // Levels 1 and 2 show the back button even on first run, so the user can return to the
        // previous level.
        if (Type == 1) {
            topTitle.setText("选择城市");
            mTopPrev.setVisibility(View.VISIBLE);
        }
        if (Type == 2) {
            topTitle.setText("选择区域");
            mTopPrev.setVisibility(View.VISIBLE);
        }
        // The dialog is hidden in both onSuccess and onError.
        DialogFactory.showRequestDialog(mContext);
        getData();
        // Levels 0 and 1 open the next level with the tapped item's JSON. Level 2 completes the
        // selection.
        cityAdpater.addCityItemLister(new RecyclerCityAdpater.CityItemLister() {
            @Override
            public void Item(City c) {

                if (Type == 0) {
                    Intent intent = new Intent(mContext, SelectCityActivity.class);
                    // The tapped province becomes "data" for the city level.
                    intent.putExtra("type", 1);
                    intent.putExtra("data", JSON.toJSONString(c));
                    intent.putExtra("isFirstRun", true);
                    startActivity(intent);
                }
                if (Type == 1) {
                    Intent intent = new Intent(mContext, SelectCityActivity.class);
                    intent.putExtra("type", 2);
                    // The area level needs both parents: the current province is forwarded
                    // unchanged, and the tapped city becomes "data2".
                    intent.putExtra("data", JSON.toJSONString(prCity));//progineId,provinceName
                    intent.putExtra("data2", JSON.toJSONString(c));//cityid，cityname
                    intent.putExtra("name", c.getName());
                    intent.putExtra("isFirstRun", true);
                    startActivity(intent);
                }
                if (Type == 2) {
                    // Persists the area as JSON and keeps it in memory as Constants.userCity
                    // before listeners are notified.
                    Constants.sharedStorage.setUserCity(JSON.toJSONString(c));
                    Constants.userCity = c;
                    EventBus.getDefault().post(new LocationChangedEvent());
                    // The event carries all three chosen levels, for example a province, one of
                    // its cities and an area of that city.
                    SelectCityEvent selectCityEvent = new SelectCityEvent();
                    selectCityEvent.setCcity(Ccity);
                    selectCityEvent.setProvinces(prCity);
                    selectCityEvent.setArea(c);
                    EventBus.getDefault().post(selectCityEvent);

                    if (Constants.activities != null) {
                        //Activity isFirstRun 是从哪个界面打开

                        if (isFirstRun) {
                            startActivity(new Intent(mContext, LocationCityActivity.class));
                        }
                        // Finishes every registered picker, including this one, so the whole chain
                        // closes at once. The list is then cleared and set to null so that a later
                        // picker starts a new list.
                        int size = Constants.activities.size();
                        for (int i = 0; i < size; i++) {
                            Constants.activities.get(i).finish();
                        }
                        Constants.activities.clear();
                        Constants.activities = null;
                    } else {

                        // With no registered list, only LocationCityActivity is opened, and this
                        // activity stays open.
                        startActivity(new Intent(mContext, LocationCityActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Posts act=base with a cmd for the current level. Levels 1 and 2 also send the parent id as
     * dataid, so prCity or Ccity must have been passed in. The reply's "data" is a list of maps
     * whose id and name keys differ by level.
     */
    private void getData() {
        //act=base&cmd=provinces
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(ApiUrl.SeverUserUrl).tag(OKGO_CITY);
        request.params("act", "base", new boolean[0]);
        if (Type == 0) {
            request.params("cmd", "provinces", new boolean[0]);
        }
        if (Type == 1) {
            request.params("cmd", "city", new boolean[0]).
                    params("dataid", prCity.getId(), new boolean[0]);
        }
        if (Type == 2) {
            request.params("cmd", "area", new boolean[0]).
                    params("dataid", Ccity.getId(), new boolean[0]);
        }
        request.execute(new NormalCallback(mContext) {
            @Override
            public void onSuccess(final Response<String> response) {

                DialogFactory.hideRequestDialog();
                mRefreshLayout.finishRefresh();
                // If the reply has no "data", the shown list is left unchanged.
                Map<String, Object> obj = JSON.parseObject(response.body(), Map.class);
                if (obj.get("data") != null) {
                    // Clears before refilling, so a pull-to-refresh replaces the rows instead of
                    // appending to them.
                    cityAdpater.clear();
                    List<Map<String, Object>> data = (List) obj.get("data");

                    switch (Type) {

                        case 0:
                            for (Map<String, Object> olist : data) {
                                // Entries that lack either the id or the name are skipped.
                                if (olist.get("ProvinceID") != null && olist.get("ProvinceName") != null) {
                                    cityAdpater.add(olist.get("ProvinceID").toString(), olist.get("ProvinceName").toString());
                                }
                            }
                            break;
                        case 1:
                            for (Map<String, Object> olist : data) {
                                if (olist.get("CityID") != null && olist.get("CityName") != null) {
                                    cityAdpater.add(olist.get("CityID").toString(), olist.get("CityName").toString());
                                }
                            }
                            break;
                        case 2:
                            for (Map<String, Object> olist : data) {
                                if (olist.get("CountyID") != null && olist.get("CountyName") != null) {
                                    cityAdpater.add(olist.get("CountyID").toString(), olist.get("CountyName").toString());
                                }
                            }
                            break;

                    }
                    cityAdpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Stops the refresh animation and the dialog on failure, so the user can pull to
                // try again.
                mRefreshLayout.finishRefresh();
                DialogFactory.hideRequestDialog();
            }
        });

    }

    /**
     * Closes only this level and returns to the previous picker, if one is open.
     */
    @OnClick({ R.id.top_prev})
    public void onViewClicked() {
        finish();
    }
}
