/*
 * Fetches a list of games from the server and shows it in a RecyclerView with floating group
 * headers and a side IndexBar. Picking a game opens GameGoodsActivity. onCreate binds the views
 * and registers with EventBus, then builds the list widgets in initView before initData requests
 * the data. The adapter, the SuspensionDecoration and the IndexBar each hold a reference to the
 * list, so each one is handed the new list when a response replaces mDatas. A chosen game arrives
 * here as a GamePickEvent instead of through a click listener, so the activity stays registered on
 * EventBus until onDestroy.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.GamePickEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GamesPickView.DividerItemDecoration;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GamesPickView.GamesListAdapter;
import veltefen.jjsqzg.com.dedhyz.Field.GamesListEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameRechargeListActivity extends BaseActivity {

    private static final String TAG = "zxt";

    private RecyclerView mRv;
    private LinearLayoutManager mManager;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    /**
     * Starts empty so the adapter, decoration and index bar can be built before any data arrives.
     * initData may point this field at a different list object, so the reference does not stay
     * fixed.
     */
    private List<GamesListEntity.GameListResponseBean.GamesBean.GameBean> mDatas = new ArrayList<>();
    private GamesListAdapter mAdapter;
    private static final String INDEX_STRING_TOP = "↑";

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.top_action)
    TextView topAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_recharge);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy. Without that pair, the bus
        // would keep delivering to this activity and keep it reachable after it finishes.
        EventBus.getDefault().register(this);
        // initView must run first, because the response callback started by initData uses
        // mAdapter, mIndexBar and mDecoration, which are created there.
        initView();
        initData();
    }

    private void initView() {
        topTitle.setText("游戏充值");
        mRv = (RecyclerView) findViewById(R.id.rv);


        // The same LinearLayoutManager is later given to the IndexBar, so that touching an index
        // can move this list.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mAdapter = new GamesListAdapter(this, mDatas);
        mRv.setAdapter(mAdapter);

        // The decoration is kept in mDecoration because it draws headers from the list it was
        // given and must receive the replaced list later.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));
        //如果add两个，那么按照先后顺序，依次渲染。


        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
    }

    private void initData() {
        // The request dialog opened here is closed in both onSuccess and onError, so any finished
        // request hides it.
        DialogFactory.showRequestDialog(mContext);
        OkClient.getInstance().get("http://shop.api.example/api/Recharge/QueryGames", new OkClient.EntityCallBack<GamesListEntity>(mContext, GamesListEntity.class) {
            @Override
            public void onSuccess(Response<GamesListEntity> response) {
                DialogFactory.hideRequestDialog();
                super.onSuccess(response);
                // The body's result field holds a JSON string, which is parsed a second time into
                // GamesListEntity.
                String  json = response.body().getResult();

                GamesListEntity gamesListEntity = null;
                // A parse error, or a null anywhere along game_list_response, games and game, is
                // caught here. mDatas then stays as it was (at first the empty list), and the
                // refresh below still runs, showing no rows.
                try {
                    gamesListEntity = JSON.parseObject(json,GamesListEntity.class);
                    List<GamesListEntity.GameListResponseBean.GamesBean.GameBean> games = gamesListEntity.getGame_list_response().getGames().getGame();
                    // A null game list keeps the earlier data instead of clearing it.
                    if (games != null) {
                        mDatas = games;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // mDatas may now be a different object from the one passed in initView, so the
                // adapter, index bar and decoration are each given it again.
                mAdapter.setDatas(mDatas);
                mAdapter.notifyDataSetChanged();
                mIndexBar.setmSourceDatas(mDatas)//设置数据
                        .invalidate();
                mDecoration.setmDatas(mDatas);


            }

            @Override
            public void onError(Response<GamesListEntity> response) {
                DialogFactory.hideRequestDialog();
                super.onError(response);
            }
        });
    }

    @Subscribe
    public void onEvent(GamePickEvent event){
        String gameId = event.getGameId();
        String gameName = event.getGameName();
        Intent intent = new Intent(mContext,GameGoodsActivity.class);
        intent.putExtra("gameId",gameId);
        intent.putExtra("gameName",gameName);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
        }
    }
}
