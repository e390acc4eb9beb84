/*
 * Runs a live-video screen for one or more camera nodes passed in the launching intent, with all
 * playback work delegated to Ver117PlayLayout. checkIntent reads the node list and takes the first
 * node as current, and then initView builds the bottom menu and wires the layout's callbacks,
 * which update button icons, stream labels and menu items as devices report state. User actions on
 * the screen become layout calls: page counts, stream type, recording, snapshots, PTZ commands,
 * presets and two-way talk. A preset panel merges stored DeviceRecord rows into six fixed slots.
 * Data-flow and cloud-order checks can raise a blinking warning that links to the payment screen.
 */
package com.beldevo.application.activity.PlayView;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.IxraVia.TsCustomentity.CloudOrder;
import com.IxraVia.TsCustomentity.FlowInfo;
import com.IxraVia.TsCustomplay.DevLightSwitch;
import com.IxraVia.TsCustomplay.Ver117DevAbilityLevel;
import com.IxraVia.TsCustomplay.Ver117MenuBean;
import com.IxraVia.TsCustomplay.Ver117PlayLayout;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117ReqDevAbilityLevel;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldevo.R;
import com.beldevo.application.ListAdapter.PrePointAdapter;
import com.beldevo.application.ListAdapter.Ver117MenuAdapter;
import com.beldevo.application.activity.DeviceConfig.list.Ver117DvrSetActivity;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.beldevo.application.activity.Web.Ver117PayYunServiceActivity;

import app.core.permission.PermissionCallback;
import app.core2.AppDataHolder;
import alarm.model.ControlCallback;
import alarm.model.NodeListener;
import alarm.model.SelectChangeListener;
import alarm.model.ToastUtils;
import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;
import app.core.account.session.SessionManager;
import app.device.DeviceManager;
import app.core2.LogUtil;
import app.db.prepoint.DeviceRecord;
import app.db.prepoint.PrePointTable;
import app.ptz.dialog.ListChooserDialog;
import app.model.NodeChangedEvent;
import d.t.a.a.j.e.y;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ver117PlayActivity
        extends Ver117WithBackActivity {
    /**
     * Static, so one value is shared by every instance of this activity. checkIntent sets it from
     * the launch intent, defaulting to false. It then selects a single-screen layout in
     * bindPlayLayoutListeners, removes the screen-count items in initMenu, and is passed on to the
     * settings screen.
     */
    public static boolean wifiConnect;
    /**
     * 录像权限
     */
    private static final int RECORD_PERMISSION_REQUEST_CODE = 256;
    /**
     * 截屏权限
     */
    private static final int SNAP_PERMISSION_REQUEST_CODE = 257;
    /**
     * 对讲权限
     */
    private static final int SPEAK_PERMISSION_REQUEST_CODE = 258;
    /**
     * 权限设置
     */
    private static final int PERMISSION_DIALOG_REQUEST_CODE = 10000;
    /**
     * The values match those passed to playLayout.setMediaStreamType and compared against
     * playLayout.getStreamType() in onDeviceInfo.
     */
    private static final int STREAM_MAIN = 0;
    private static final int STREAM_SUB = 1;
    /**
     * Values stored in talkType and passed to playLayout.talkCanvas. startTalkByType uses the
     * literal 2 for the front-end type, which has no constant.
     */
    private static final int TALK_TYPE_DEV = 0;
    private static final int TALK_TYPE_RADIO = 1;

    @BindView(R.id.ver117_ver117_btn_record)
    public ImageButton btnRecord;
    @BindView(R.id.ver117_ver117_btn_snap)
    public ImageButton btnSnap;
    @BindView(R.id.ver117_btn_audio)
    public ImageButton btnAudio;
    @BindView(R.id.ver117_btn_talk)
    public ImageButton btnTalk;
    @BindView(R.id.ver117_playLayout)
    public Ver117PlayLayout playLayout;
    /**
     * This field and ptzLayout are bound by findViewById in bindExtraViews, not by ButterKnife.
     * They are null until initView reaches that call.
     */
    public RadioGroup streamGroup;
    public RelativeLayout ptzLayout;
    public Ver117MenuAdapter menuAdapter;
    @BindView(R.id.ver117_title)
    public TextView title;
    @BindView(R.id.ver117_btn_setting)
    public ImageView btnSetting;
    @BindView(R.id.ver117_title_layout)
    public View title_layout;
    @BindView(R.id.ver117_ll_menu)
    public View ll_menu;
    @BindView(R.id.ll_talk_press_land)
    public LinearLayout ll_talk_press_land;
    @BindView(R.id.ver117_ib_exit_full_screen)
    public View ib_exit_full_screen;
    @BindView(R.id.ver117_layout_menu2)
    public RecyclerView layoutMenu2;
    @BindView(R.id.ver117_layout_ptz)
    public View layoutPtz;
    @BindView(R.id.ver117_tv_light_time)
    public TextView tv_light_time;
    @BindView(R.id.ver117_seekbar_light)
    public SeekBar seekBarLight;
    @BindView(R.id.ver117_layout_talk)
    public View layoutTalk;
    @BindView(R.id.ver117_layout_light_lamp)
    public View layout_light_lamp;
    @BindView(R.id.ver117_rg_light)
    public RadioGroup rg_light;
    @BindView(R.id.recycler_prepoint)
    public RecyclerView recycler_prepoint;
    @BindView(R.id.tv_preset_edit)
    public ImageButton tv_preset_edit;
    @BindView(R.id.ver117quality_high)
    public RadioButton ver117rbMainStream;
    @BindView(R.id.ver117quality_clear)
    public RadioButton ver117rbSubStream;
    @BindView(R.id.ll_land_control_layout1)
    public View ll_land_control_layout1;
    @BindView(R.id.ll_land_control_layout2)
    public View ll_land_control_layout2;
    @BindView(R.id.playviewver117cloud_sound)
    public ImageButton btnAudioLand;
    @BindView(R.id.btnver117record)
    public ImageButton btnRecordLand;
    @BindView(R.id.playviewver117cloud_talk)
    public ImageButton btnTalkLand;
    @BindView(R.id.tv_ptz_length)
    public TextView tv_ptz_length;
    @BindView(R.id.seek_ptz)
    public SeekBar seekPTZ;
    @BindView(R.id.tv_warning)
    public TextView tv_warning;
    /**
     * The array order follows the indexes returned by getSelectedLightIndex: light1 maps to 0,
     * light2 to 1 and light3 to 2.
     */
    public int[] lightRadioIds = new int[]{R.id.ver117_rb_light1, R.id.ver117_rb_light2, R.id.ver117_rb_light3};
    /**
     * Deserialized from the intent extra "nodes" in checkIntent. Grid cell indexes from the select
     * listener are looked up in this list.
     */
    private List<Ver117PlayNode> nodes;
    /**
     * Starts as the first node and is replaced whenever a grid cell within the node range is
     * selected. Menu actions, the title, talk and preset saving all act on this node.
     */
    private Ver117PlayNode currentNode;
    private PrePointAdapter prePointAdapter;
    /**
     * 0 is the normal state and 1 is preset edit mode; toggleSelectMode flips between them. In
     * mode 1, tapping a preset toggles its selection instead of moving the camera.
     */
    private int editMode = 0;
    /**
     * -1 means no stream type is known yet. The first report with status 2 in onDeviceInfo then
     * always differs from it, so the radio buttons and HD label get set. In multi-node launches
     * with more than one node, -1 is also the value handed to playLayout.setup.
     */
    private int streamType = -1;
    /**
     * The number of video cells per page, chosen in bindPlayLayoutListeners as 1, 4, 9 or 16.
     */
    private int pageNum = 1;
    /**
     * Set to false by the first true setMuteEnabled report, so the default-audio switch-on happens
     * once per activity instance.
     */
    private boolean firstPlayPending = true;
    /**
     * Volatile because it is written inside a runnable posted from startTalk's background work.
     * When true, pressing the talk button calls stopOthersStream; when false, it opens talk on the
     * channel with talkType.
     */
    private volatile boolean isLive = true;
    /**
     * Mirrors the talk panel shown by setTalkVisible, and toggleTalk reads it to decide between
     * closing and opening the panel.
     */
    private boolean isTalking = false;
    /**
     * Stays true only if checkIntent finds that every node shares the first node's parent id and
     * has a nonzero isWKSDeviceType. It limits the screen-count menu to 1 and 4 and selects the
     * sub-transmit mode.
     */
    public boolean isSingleDevice = true;
    /**
     * False only when the activity is started through launchMultiSelect. checkIntent runs the flow
     * and cloud checks only while this is true.
     */
    public boolean isSingleSelect = true;

    /**
     * Set by startTalkByType from the label the user picked, and read when the push-to-talk button
     * is pressed.
     */
    public int talkType = TALK_TYPE_DEV;

    /**
     * Masks the size bits of screenLayout (SCREENLAYOUT_SIZE_MASK is 0xF) and compares them with
     * SCREENLAYOUT_SIZE_LARGE (3). A large (3) or xlarge (4) screen gives true; a normal phone (2)
     * gives false.
     */
    private boolean isLargeScreen(Context paramContext) {
        return (0xF & paramContext.getResources().getConfiguration().screenLayout) >= 3;
    }

    /**
     * Landscape hides the title bar and the bottom menu, enters full screen and shows the exit
     * button and both landscape control rows; every other orientation reverses each of these.
     * playLayout is told the same flag so it can lay out its canvases to match.
     */
    private void applyOrientation(Configuration paramConfiguration) {
        if (paramConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            enterFullScreen();
            title_layout.setVisibility(View.GONE);
            ll_menu.setVisibility(View.GONE);
            this.playLayout.setLand(isLandscape);
            ib_exit_full_screen.setVisibility(View.VISIBLE);
            ll_land_control_layout1.setVisibility(View.VISIBLE);
            ll_land_control_layout2.setVisibility(View.VISIBLE);
        } else {
            isLandscape = false;
            exitFullScreen();
            title_layout.setVisibility(View.VISIBLE);
            ll_menu.setVisibility(View.VISIBLE);
            playLayout.setLand(isLandscape);
            ib_exit_full_screen.setVisibility(View.GONE);
            ll_land_control_layout1.setVisibility(View.GONE);
            ll_land_control_layout2.setVisibility(View.GONE);
        }
    }

    /**
     * initView must run this before anything that calls setTalkVisible in landscape or
     * onLandViewClick, because both use these two views without a null check.
     */
    private void bindExtraViews() {
        this.ptzLayout = ((RelativeLayout) findViewById(R.id.rg_ptz));
        this.streamGroup = ((RadioGroup) findViewById(R.id.rg_stream));
    }

    /**
     * Queries the device behind the currently selected canvas for its talk abilities, with a
     * progress dialog up until either callback dismisses it. On success, the JSON reply is parsed
     * into Ver117DevAbilityLevel, and showTalkTypeChooser then decides which talk types to offer.
     */
    private void requestDevAbilityLevel() {
        showProgress();
        Ver117ReqDevAbilityLevel level = new Ver117ReqDevAbilityLevel();
        level.setOperation(109);
        level.setRequest_Type(0);
        LogUtil.logDebug("getDevAbilityLevel: " + playLayout.videoCanvases[playLayout.currentIndex].deviceId);
        AppDataHolder.sendCommandToDevice(playLayout.videoCanvases[playLayout.currentIndex].deviceId, level.toBytes(), handler,
                new AlarmCallback.ResultCallback<DevResponse, Integer>() {
                    @Override
                    public void onFailure(Integer code) {
                        dismissProgress();
                        // The failure code is shown through ToastUtils.showStringResToast, which
                        // receives it as a string resource.
                        ToastUtils.showStringResToast(getActivity(), code);
                    }

                    @Override
                    public void onSuccess(DevResponse response) {
                        dismissProgress();
                        LogUtil.logDebug("getDevAbilityLevel" + response.responseJson + "   " + response.ret);
                        Ver117DevAbilityLevel abilityLevel = JSON.parseObject(response.responseJson, Ver117DevAbilityLevel.class);
                        // A result of 1 is treated as success. Any other result, including a
                        // parsed reply with a different result code, shows the connect-failure
                        // toast and opens no talk panel.
                        if (abilityLevel.getResult() == 1) {
                            List<Integer> talk_Local = abilityLevel.getValue().getTalk_Local();
                            List<Integer> talk_Radio = abilityLevel.getValue().getTalk_Radio();
                            List<Integer> talk_Front_End = abilityLevel.getValue().getTalk_Front_End();
                            // The three per-channel lists are indexed by the current node's
                            // channel number inside showTalkTypeChooser.
                            showTalkTypeChooser(currentNode.getDev_ch_no(), talk_Local, talk_Radio, talk_Front_End);
                        } else {
                            ToastUtils.showStringResToast(getActivity(), R.string.ver117_connect_fail);
                        }
                    }
                });
    }

    // Shows or removes the cloud service menu item depending on the current node.
    private void refreshCloudMenu() {
        if (menuAdapter != null) {
            // The cloud item is hidden if any one of these holds: the node has no umid, the node
            // does not support OSS, or the session has cloud service disabled.
            if (TextUtils.isEmpty(currentNode.getUmid()) || !currentNode.isSupportOss()
                    || SessionManager.getInstance().isCloudServiceDisabled()) {
                List<Ver117MenuBean> list = menuAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).menuType == Ver117MenuBean.MenuType.Cloud) {
                        // Removes only the first Cloud item found and returns at once. If no Cloud
                        // item is present, the loop ends and the method returns with the list
                        // unchanged.
                        menuAdapter.remove(i);
                        menuAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
            // addData appends, so a newly added Cloud item goes to the end of the grid, after PTZ
            // and any light item.
            if (findMenuBeanByType(Ver117MenuBean.MenuType.Cloud) == null) {
                menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.Cloud, R.drawable.ic_ver117cloud_normal, getString(R.string.cloud_ver117_service)));
            }
        }
    }

    private void bindPlayLayoutListeners() {
        // Runs when the user selects a different grid cell. The index is compared with the node
        // list, because a page can hold more cells than there are nodes.
        this.playLayout.setSelectChangeListener(new SelectChangeListener() {
            @Override
            public void onSelectChanged(int paramAnonymousInt) {
                // An index past the last node is an empty cell. For example, with 3 nodes on a
                // 4-cell page, selecting cell 3 sets the generic live title and leaves currentNode
                // unchanged.
                if (paramAnonymousInt > nodes.size() + -1) {
                    TextView localTextView = Ver117PlayActivity.this.title;
                    if (localTextView != null) {
                        localTextView.setText(R.string.main_ver117_category_live);
                    }
                    return;
                }
                currentNode = nodes.get(paramAnonymousInt);
                refreshCloudMenu();
                TextView localTextView2 = Ver117PlayActivity.this.title;
                if (localTextView2 != null) {
                    localTextView2.setText(currentNode.getName());
                }
                // Switching cells while the talk panel is open closes it, so talk never carries
                // over to a different node.
                if (Ver117PlayActivity.this.layoutTalk.getVisibility() == View.VISIBLE) {
                    Ver117PlayActivity.this.setTalkVisible(false);
                }
            }
        });
        playLayout.setStateChangeListener(new ControlCallback() {
            @Override
            public void onStop() {
            }

            @Override
            public void setAudioEnabled(int paramAnonymousInt, boolean paramAnonymousBoolean) {
                if (btnRecord == null) {
                    return;
                }
                if (paramAnonymousBoolean) {
                    btnRecord.setImageResource(R.drawable.ic_ver117btn_recording);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.color_ver117_colorPrimary));
                } else {
                    btnRecord.setImageResource(R.drawable.ic_ver117btn_record_new);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.color_ver117_white));
                }
            }

            @Override
            public void setLightEnabled(int paramAnonymousInt, boolean paramAnonymousBoolean) {
            }

            @Override
            public void setMuteEnabled(int paramAnonymousInt, boolean paramAnonymousBoolean) {
                // Only the first true report is acted on. If LoginManager.playDefaultAudio is set,
                // setAudioVisible is called once to switch sound on as playback begins; later
                // reports are ignored.
                if (firstPlayPending) {
                    if (paramAnonymousBoolean) {
                        firstPlayPending = false;
                        if (LoginManager.playDefaultAudio) {
                            playLayout.setAudioVisible();
                        }
                    }
                }
            }

            @Override
            public void setRecordEnabled(int paramAnonymousInt, boolean paramAnonymousBoolean) {
            }

            @Override
            public void setSoundEnabled(int paramAnonymousInt, boolean paramAnonymousBoolean) {
                if (Ver117PlayActivity.this.menuAdapter == null) {
                    return;
                }
                // False removes the first LightLamp menu item. True adds the item, or refreshes
                // its icon, from the LampState of the canvas at the reported index.
                if (!paramAnonymousBoolean) {
                    List list = Ver117PlayActivity.this.menuAdapter.getData();
                    for (int j = 0; j < list.size(); j++) {
                        Ver117MenuBean menu = (Ver117MenuBean) list.get(j);
                        if (menu.menuType == Ver117MenuBean.MenuType.LightLamp) {
                            Ver117PlayActivity.this.menuAdapter.remove(j);
                            Ver117PlayActivity.this.menuAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    Ver117MenuBean menuBean = Ver117PlayActivity.this.findMenuBeanByType(Ver117MenuBean.MenuType.LightLamp);
                    // If the canvas has no light-switch data, no item is added and an existing
                    // item keeps its icon. A LampState of 1 selects the lit icon, and any other
                    // value selects the off icon.
                    DevLightSwitch ddls = Ver117PlayActivity.this.playLayout.videoCanvases[paramAnonymousInt].getLightSwitch();
                    if (menuBean == null) {
                        if (ddls != null) {
                            if (ddls.getValue().LampState == 1) {
                                Ver117PlayActivity.this.menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.LightLamp, R.drawable.ic_ver117btn_light_lamp, Ver117PlayActivity.this.getString(R.string.light_lampver117_)));
                            } else {
                                Ver117PlayActivity.this.menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.LightLamp, R.drawable.ic_ver117btn_light_lamp_off, Ver117PlayActivity.this.getString(R.string.light_lampver117_)));
                            }
                        }
                    } else if (ddls != null) {
                        if (ddls.getValue().LampState == 1) {
                            menuBean.drawableId = R.drawable.ic_ver117btn_light_lamp;
                        } else {
                            menuBean.drawableId = R.drawable.ic_ver117btn_light_lamp_off;
                        }
                        Ver117PlayActivity.this.menuAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void setTalkEnabled(int paramAnonymousInt, boolean paramAnonymousBoolean) {
                if (btnAudio == null) {
                    return;
                }
                if (paramAnonymousBoolean) {
                    btnAudio.setImageResource(R.drawable.ic_ver117btn_voice_open_sel);
                    btnAudioLand.setImageResource(R.drawable.playview_cloud_sound_hic_ver117);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.color_ver117_colorPrimary));
                } else {
                    btnAudio.setImageResource(R.drawable.ic_ver117btn_voice_close_nor);
                    btnAudioLand.setImageResource(R.drawable.playview_cloud_soundic_ver117);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.color_ver117_white));
                }
            }

            @Override
            public void setVolume(int paramAnonymousInt1, int paramAnonymousInt2) {
            }


            @Override
            public void onDeviceInfo(int in_Instance, int in_emStatus, String inDevVersion, String inDevNo, int inChNUM) {
                if (playLayout == null) {
                    return;
                }
                // Acts only when the status is 2 and the layout's stream type differs from the
                // cached streamType. Repeated reports of the same type therefore redraw nothing.
                if (in_emStatus == 2) {
                    if (streamType != playLayout.getStreamType()) {
                        streamType = playLayout.getStreamType();
                        if (streamType == 1) {
                            ver117rbSubStream.setChecked(true);
                        } else {
                            ver117rbMainStream.setChecked(true);
                        }
                        // The radio buttons are updated before this check, so a null adapter skips
                        // only the HD menu relabel.
                        BaseQuickAdapter adapter = Ver117PlayActivity.this.menuAdapter;
                        if (adapter == null) {
                            return;
                        }
                        List list = adapter.getData();
                        for (int j = 0; j < list.size(); j++) {
                            Ver117MenuBean menu = (Ver117MenuBean) list.get(j);
                            if (menu.menuType == Ver117MenuBean.MenuType.HD) {
                                // Main stream (0) shows the HD icon and label. Every other value
                                // shows SD, including the sub stream (1).
                                if (streamType == 0) {
                                    menu.drawableId = R.drawable.ic_ver117btn_hd;
                                    menu.showName = getString(R.string.video_mode_ver117_hd);
                                } else {
                                    menu.drawableId = R.drawable.ic_ver117btn_sd;
                                    menu.showName = getString(R.string.video_mode_ver117_sd);
                                }
                                Ver117PlayActivity.this.menuAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        });

        // Keeps the menu's highlighted screen-count item in step with page-count changes made
        // inside the layout. Counts other than 1, 4, 9 and 16 leave the highlight as it was.
        playLayout.setOnSelectNumListener(new Ver117PlayLayout.SelectNumListener() {

            @Override
            public void onSelectNum(int num) {
                String log = "setSelectPage:" + num;
                if (num == 1) {
                    selectMenuByType(Ver117MenuBean.MenuType.OneScreen);
                } else if (num == 4) {
                    selectMenuByType(Ver117MenuBean.MenuType.FourScreen);
                } else if (num == 9) {
                    selectMenuByType(Ver117MenuBean.MenuType.NineScreen);
                } else if (num == 16) {
                    selectMenuByType(Ver117MenuBean.MenuType.SixteenScreen);
                }
            }

            @Override
            public void onSelectCancel() {

            }
        });
        // Picks the cells per page. Wi-Fi mode uses 1 and a single device uses 4, both on the main
        // stream. For other launches the count follows the node total: more than 9 gives 16, 5 to
        // 9 gives 9, and 2 to 4 gives 4. For example, 7 nodes gives 9. A single node gives 1 on
        // the main stream.
        if(wifiConnect){
            pageNum = 1;
            streamType = STREAM_MAIN;
        }else {
            if (isSingleDevice) {
                pageNum = 4;
                streamType = STREAM_MAIN;
            } else if (nodes != null) {
                if (nodes.size() > 9) {
                    pageNum = 16;
                } else if (nodes.size() > 4) {
                    pageNum = 9;
                } else if (nodes.size() > 1) {
                    pageNum = 4;
                } else {
                    pageNum = 1;
                    streamType = STREAM_MAIN;
                }
            }
        }
        // The value passed is 2 for a single device and 1 otherwise.
        playLayout.setIn_bSubTransmit(isSingleDevice ? 2 : 1);
        playLayout.setup(this, nodes, streamType, LoginManager.playScaleType);
        playLayout.setOnePageNum(pageNum);

        // Applies the orientation the activity already has, because onConfigurationChanged fires
        // only on later changes.
        applyOrientation(getResources().getConfiguration());
    }

    /**
     * Asks the server for cloud orders on all nodes and shows at most one warning. The loop stops
     * at the first order that is either expired (state 2) or in state 1 with an end time inside
     * the last seven days. A failed request is ignored.
     */
    @SuppressLint({"SimpleDateFormat"})
    public void checkCloudOrders() {
        LoginManager.queryCloudOrders(nodes, new AlarmCallback.ResultCallback<List<CloudOrder>, Integer>() {
            @Override
            public void onFailure(Integer paramAnonymousInteger) {
            }

            @Override
            public void onSuccess(List<CloudOrder> paramAnonymousList) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Iterator localIterator = paramAnonymousList.iterator();
                while (localIterator.hasNext()) {
                    CloudOrder localCloudOrder = (CloudOrder) localIterator.next();
                    // An end time that is empty or fails to parse leaves l1 at 0. That never
                    // passes the seven-day test below, so such an order can warn only through
                    // state 2.
                    long l1 = 0L;
                    long l2 = System.currentTimeMillis();
                    try {
                        if (!TextUtils.isEmpty(localCloudOrder.end_time)) {
                            Date localDate = simpleDateFormat.parse(localCloudOrder.end_time);
                            if (localDate != null) {
                                l1 = localDate.getTime();
                            }
                        }
                    } catch (ParseException localParseException) {
                        localParseException.printStackTrace();
                    }
                    int k = localCloudOrder.state;
                    if (k == 2) {
                        Ver117PlayActivity.this.showWarning(localCloudOrder, Ver117PlayActivity.this.getString(R.string.cloud_expired1));
                        break;
                    }
                    // 604800000 ms is 7 days. For an order in state 1, an end time 3 days in the
                    // past triggers the warning; one 10 days past or 1 day in the future does not.
                    if ((k == 1) && (l1 < l2) && (l1 > l2 - 604800000L)) {
                        Ver117PlayActivity.this.showWarning(localCloudOrder, Ver117PlayActivity.this.getString(R.string.cloud_expired));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Checks the current node's remaining mobile-data flow. If neither flow warning applies, it
     * goes on to checkCloudOrders, so a device with a flow problem shows only the flow warning. A
     * failed request shows nothing.
     */
    public void checkFlowInfo() {
        LoginManager.query4GFlow(null, this.currentNode.umid, new AlarmCallback.ResultCallback<FlowInfo, Integer>() {
            @Override
            public void onFailure(Integer paramAnonymousInteger) {
            }

            @Override
            public void onSuccess(FlowInfo paramAnonymousFlowInfo) {
                double d = 0.0D;
                // An empty surplus string counts as 0, which falls into the run-out branch below.
                if (!TextUtils.isEmpty(paramAnonymousFlowInfo.getSurplus_flow())) {
                    d = Double.parseDouble(paramAnonymousFlowInfo.getSurplus_flow());
                }
                long expiry = paramAnonymousFlowInfo.getGmt_expiry();
                long l = System.currentTimeMillis() / 1000L;
                // Remaining flow in (0, 100] shows the low-flow warning; for example, "50" warns
                // here. Exactly 0, or an expiry before now, shows the run-out warning. The expiry
                // is compared with the current time in seconds, since currentTimeMillis is divided
                // by 1000.
                if ((d > 0.0D) && (d <= 100.0D)) {
                    Ver117PlayActivity.this.showWarning(paramAnonymousFlowInfo, Ver117PlayActivity.this.getString(R.string.flow_run_out));
                    return;
                }
                if ((d == 0.0D) || (expiry < l)) {
                    Ver117PlayActivity.this.showWarning(paramAnonymousFlowInfo, Ver117PlayActivity.this.getString(R.string.flow_run_out1));
                    return;
                }
                Ver117PlayActivity.this.checkCloudOrders();
            }
        });
    }

    /**
     * Opens the PTZ panel for the selected canvas. It disables scrolling, resets zoom and narrows
     * the page to that one canvas; resetPtzLayout later restores the page count from
     * lastOnePageNum. It does nothing when the layout has no current node.
     */
    public void enterPtzMode() {
        if (playLayout.getCurrentNode() == null) {
            return;
        }
        layoutPtz.setVisibility(View.VISIBLE);
        layoutMenu2.setVisibility(View.GONE);
        layout_light_lamp.setVisibility(View.GONE);
        playLayout.setCanScroll(false);
        playLayout.resetCurrentScale();
        playLayout.setOnePageOneNum(playLayout.currentIndex);
        tv_preset_edit.setVisibility(View.GONE);
        // The seek bar is set before its listener is attached, so on first entry the stored length
        // is not written back by this setProgress.
        seekPTZ.setProgress(LoginManager.ptzLength);
        tv_ptz_length.setText(String.valueOf(LoginManager.ptzLength));
        seekPTZ.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, however small, is stored in LoginManager.ptzLength and
                // saved straight away through savePlaySettings.
                LoginManager.ptzLength = progress;
                tv_ptz_length.setText(String.valueOf(progress));
                LoginManager.savePlaySettings(Ver117PlayActivity.this);
            }
        });
        refreshPrePointList();
    }

    /**
     * Returns the first item of the given type, or null if none is present. It requires
     * menuAdapter to be set, which initMenu does.
     */
    public Ver117MenuBean findMenuBeanByType(Ver117MenuBean.MenuType type) {
        List<Ver117MenuBean> list = menuAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            Ver117MenuBean menu = list.get(i);
            if (menu.menuType == type) {
                return menu;
            }
        }
        return null;
    }

    /**
     * Press-and-hold control. ACTION_DOWN sends the button's command, and ACTION_UP or
     * ACTION_CANCEL sends command 0 with the same data, so movement lasts only while the finger is
     * down. ACTION_MOVE and other actions send nothing.
     */
    public void handlePtzEvent(MotionEvent event, int command, int PtzData) {
        int inAction = event.getAction();
        if (inAction != MotionEvent.ACTION_UP) {
            if (inAction == MotionEvent.ACTION_CANCEL) {
                playLayout.sendPtzCommand(0, PtzData);
            } else {
                if (inAction == MotionEvent.ACTION_DOWN) {
                    playLayout.sendPtzCommand(command, PtzData);
                }
            }
        } else {
            playLayout.sendPtzCommand(0, PtzData);
        }
    }

    /**
     * Maps the checked light radio button to an index: light2 gives 1, light3 gives 2, and light1
     * or no selection gives 0.
     */
    public int getSelectedLightIndex() {
        int checkedId = rg_light.getCheckedRadioButtonId();
        int index = 0;
        switch (checkedId) {
            case R.id.ver117_rb_light2:
                index = 1;
                break;
            case R.id.ver117_rb_light3:
                index = 2;
                break;
        }
        return index;
    }

    /**
     * Builds the 4-column bottom menu. Outside Wi-Fi mode, a multi-device launch gets 7 items (1,
     * 4, 9 and 16 screens, HD, Playback, PTZ) and a single device gets 5. Wi-Fi mode gets only the
     * last 3. Cloud and LightLamp items are added later by refreshCloudMenu and setSoundEnabled.
     */
    public void initMenu() {
        layoutMenu2.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new Ver117MenuAdapter(R.layout.lay_ver117layout_menu_item);
        menuAdapter.bindToRecyclerView(layoutMenu2);
        if (!wifiConnect) {
            menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.OneScreen, R.drawable.ic_ver117btn_one_selector, getString(R.string.screen1ver117_)));
            menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.FourScreen, R.drawable.ic_ver117btn_four_selector, getString(R.string.screen4ver117_)));
            if (!isSingleDevice) {
                menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.NineScreen, R.drawable.ic_ver117btn_nine_selector, getString(R.string.screen9ver117_)));
                menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.SixteenScreen, R.drawable.ic_ver117btn_sixteen_selector, getString(R.string.screen16)));
            }
        }
        menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.HD, R.drawable.ic_ver117btn_hd, getString(R.string.video_mode_ver117_hd)));
        menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.Playback, R.drawable.ic_ver117btn_playback_normal, getString(R.string.play_ver117_ver117_back)));
        menuAdapter.addData(new Ver117MenuBean(Ver117MenuBean.MenuType.PTZ, R.drawable.ic_ver117btn_ptz_normal, getString(R.string.cloud_ver117_ctrl)));
        menuAdapter.setOnItemChildClickListener((adapter, view, position) -> onMenuItemChildClick(adapter, view, position));
    }

    /**
     * Dispatches on the tapped item's menu type, not its position, because items are added and
     * removed while the screen is open. Screen-count items reset zoom before changing the page
     * count so the new grid starts unscaled.
     */
    private void onMenuItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Ver117MenuBean menuBean = (Ver117MenuBean) menuAdapter.getData().get(position);
        switch (menuBean.menuType) {
            case OneScreen:
                playLayout.resetCurrentScale();
                playLayout.setOnePageNum(1);
                return;
            case FourScreen:
                playLayout.resetCurrentScale();
                playLayout.setOnePageNum(4);
                return;
            case NineScreen:
                playLayout.resetCurrentScale();
                playLayout.setOnePageNum(9);
                return;
            case SixteenScreen:
                playLayout.resetCurrentScale();
                playLayout.setOnePageNum(16);
                return;
            case HD:
                switchStreamType();
                return;
            case PTZ:
                enterPtzMode();
                return;
            case Playback:
                Ver117AcRemotePlay2.startPlayback(getActivity(), currentNode);
                return;
            case Cloud:
                // The payment screen receives the node's umid, name and channel number as extras.
                Intent intent = new Intent(getActivity(), Ver117PayYunServiceActivity.class);
                intent.putExtra("umid", currentNode.getUmid());
                intent.putExtra("name", currentNode.getName());
                intent.putExtra("channel", currentNode.getDev_ch_no());
                startActivity(intent);
                return;
            case LightLamp:
                // LightLamp sends light value 0 to the layout.
                playLayout.setLightValue(0);
                break;
        }
    }

    private void handleSnapResult(Object path) {

    }

    /**
     * Marks only items of the given type as selected, clears all others, and redraws once after
     * the loop.
     */
    public void selectMenuByType(Ver117MenuBean.MenuType type) {
        BaseQuickAdapter adapter = menuAdapter;
        if (adapter == null) {
            return;
        }
        List list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            Ver117MenuBean menu = (Ver117MenuBean) list.get(i);
            if (menu.menuType == type) {
                menu.setSelected(true);
            } else {
                menu.setSelected(false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * An empty slot (no image path) is filled by snapping and saving it, except in edit mode,
     * where it is ignored. A filled slot toggles its selection in edit mode and otherwise moves
     * the camera to that preset.
     */
    private void onPrePointItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceRecord prePoint = (DeviceRecord) prePointAdapter.getData().get(position);
        if (TextUtils.isEmpty(prePoint.getImagePath())) {
            if (editMode == 1) {
                return;
            }
            snapAndSavePrePoint((DeviceRecord) prePointAdapter.getData().get(position));
        } else {
            if (editMode == 1) {
                prePoint.setSelected(!prePoint.isSelected());
                prePointAdapter.notifyDataSetChanged();
                return;
            }
            jumpToPrePoint(prePoint);
        }
    }

    /**
     * Creates the 3-column preset grid and its adapter on first use, then replaces the data with a
     * freshly built slot list on every call. Like enterPtzMode, it does nothing without a current
     * node.
     */
    private void refreshPrePointList() {
        if (playLayout.getCurrentNode() == null) {
            return;
        }
        if (prePointAdapter == null) {
            recycler_prepoint.setLayoutManager(new GridLayoutManager(this, 3));
            prePointAdapter = new PrePointAdapter();
            recycler_prepoint.setAdapter(prePointAdapter);
            prePointAdapter.setOnItemClickListener((adapter, view, position) -> onPrePointItemClick(adapter, view, position));
        }
        prePointAdapter.replaceData(buildPrePointList());
    }

    /**
     * Returns exactly six slots for the current node's device. In preset mode these are slot 99
     * followed by 1 to 5; otherwise they are 1 to 6. Each slot is the stored record whose serial
     * number matches, or else a new placeholder marked as an add item. For example, with stored
     * records 2 and 99 in preset mode, the result is [stored 99, new 1, stored 2, new 3, new 4,
     * new 5].
     */
    private List<DeviceRecord> buildPrePointList() {
        DeviceRecord prePoint;
        boolean isPreset = playLayout.isCurrentPreset();
        Ver117PlayNode node = playLayout.getCurrentNode();
        // Stored records are selected through the device-id property and arranged with the
        // serial-number property. Only this result is searched for matches below.
        List<DeviceRecord> local = new y()
                .G(DeviceRecord.class)
                .j1(PrePointTable.devIdProperty.e0(node.getDevId()))
                .i0(PrePointTable.serNumProperty, true)
                .y0(6)
                .n0();
        List<DeviceRecord> result = new ArrayList<>(6);
        if (isPreset) {
            prePoint = new DeviceRecord();
            prePoint.setDevId(node.getDevId());
            prePoint.setSerNum(99);
            prePoint.setAddItem(true);
            DeviceRecord record = null;
            Iterator<DeviceRecord> iterator = local.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                DeviceRecord record2 = iterator.next();
                // The first record with a matching serial number is used, so any duplicate rows
                // after it never appear.
                if (record2.getSerNum() == 99) {
                    record = record2;
                    break;
                }
            }
            if (record == null) {
                result.add(prePoint);
            } else {
                result.add(record);
            }
            for (int i = 0; i < 5; i++) {
                DeviceRecord prePoint1 = new DeviceRecord();
                prePoint1.setDevId(node.getDevId());
                prePoint1.setSerNum(i + 1);
                prePoint1.setAddItem(true);
                DeviceRecord found = null;
                Iterator<DeviceRecord> iterator2 = local.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    DeviceRecord record2 = iterator2.next();
                    if (record2.getSerNum() == prePoint1.getSerNum()) {
                        found = record2;
                        break;
                    }
                }
                if (found == null) {
                    result.add(prePoint1);
                } else {
                    result.add(found);
                }
            }
            return result;
        }
        // Outside preset mode, slot 99 is never built, even if a record for it is stored.
        for (int i = 0; i < 6; i++) {
            prePoint = new DeviceRecord();
            prePoint.setDevId(node.getDevId());
            prePoint.setSerNum(i + 1);
            prePoint.setAddItem(true);
            DeviceRecord prePoint1 = null;
            Iterator<DeviceRecord> iterator = local.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                DeviceRecord record2 = iterator.next();
                if (record2.getSerNum() == prePoint.getSerNum()) {
                    prePoint1 = record2;
                    break;
                }
            }
            if (prePoint1 == null) {
                result.add(prePoint);
            } else {
                result.add(prePoint1);
            }
        }
        return result;
    }

    /**
     * Sends PTZ command 39 with the slot's serial number. Slot 99 shows its own guard toast, and
     * any other slot shows a toast with its number appended.
     */
    private void jumpToPrePoint(DeviceRecord prePoint) {
        Ver117PlayActivity.this.sendPtzCommand(39, prePoint.getSerNum());
        if (prePoint.getSerNum() == 99) {
            Ver117PlayActivity.this.showToast(getString(R.string.preset_jump_guard));
        } else {
            Ver117PlayActivity.this.showToast(getString(R.string.preset_jump) + prePoint.getSerNum());
        }
    }

    /**
     * Rebuilds the orientation-dependent UI whenever the configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig);
    }

    /**
     * On API 30 and above, recording starts without requesting WRITE_EXTERNAL_STORAGE. Below that,
     * it starts at once when requestPermissions returns true; otherwise the callback starts it on
     * grant or after returning from settings with the permission held.
     */
    private void startRecordWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startRecord();
            return;
        }
        if (this.requestPermissions(R.string.permissions_ver117_desc_record
                , RECORD_PERMISSION_REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onPermissionsDenied(int paramAnonymousInt, List<String> paramAnonymousList) {
                        Toast.makeText(getActivity(), R.string.record_ver117_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionsGranted(int paramAnonymousInt, List<String> paramAnonymousList) {
                        startRecord();
                    }

                    @Override
                    public void onPermissionsPermanentlyDenied(int paramAnonymousInt, List<String> paramAnonymousList) {
                        // The literal 10000 has the same value as PERMISSION_DIALOG_REQUEST_CODE.
                        showSettingsDialog(R.string.permissions_ver117_denied, R.string.permission_ver117_content, 10000);
                    }

                    @Override
                    public void onSettingsReturned() {
                        if (hasPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE})) {
                            startRecord();
                        }
                    }
                }, permission.WRITE_EXTERNAL_STORAGE)
        ) {
            startRecord();
        }
    }

    /**
     * Any exception from starting the recording is printed and swallowed, so the button gives no
     * feedback on failure.
     */
    private void startRecord() {
        try {
            playLayout.playRecordCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same permission flow as startRecordWithPermission, ending in takeSnapshot instead of
     * recording.
     */
    private void startSnapWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            takeSnapshot();
            return;
        }
        if (this.requestPermissions(R.string.permissions_ver117_desc_screen_shot,
                SNAP_PERMISSION_REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onPermissionsDenied(int paramAnonymousInt, List<String> paramAnonymousList) {
                        Toast.makeText(getActivity(),
                                R.string.screen_ver117_shot_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionsGranted(int paramAnonymousInt, List<String> paramAnonymousList) {
                        takeSnapshot();
                    }

                    @Override
                    public void onPermissionsPermanentlyDenied(int paramAnonymousInt, List<String> paramAnonymousList) {
                        showSettingsDialog(
                                R.string.permissions_ver117_denied, R.string.permission_ver117_content, 10000);
                    }

                    @Override
                    public void onSettingsReturned() {
                        if (hasPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE})) {
                            takeSnapshot();
                        }
                    }
                }, permission.WRITE_EXTERNAL_STORAGE)) {
            takeSnapshot();
        }
    }

    /**
     * Captures the current canvas asynchronously. A numeric code is shown as a toast, and a saved
     * path is shown appended to the "saved in" text.
     */
    private void takeSnapshot() {
        try {
            playLayout.captureAsync(new NodeListener() {
                @Override
                public void onCodeReceived(Integer paramAnonymousInteger) {
                    showToast(paramAnonymousInteger);
                }

                @Override
                public void onTextReceived(String paramAnonymousString) {
                    handleSnapResult(paramAnonymousString);
                    showToast(Ver117PlayActivity.this.getString(R.string.image_ver117_save_in) + paramAnonymousString);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests RECORD_AUDIO on every API level. The granted and settings-returned callbacks do
     * nothing, so talk toggles here only when requestPermissions returns true.
     */
    private void startSpeakWithPermission() {
        if (requestPermissions(R.string.permissions_ver117_desc_speak,
                SPEAK_PERMISSION_REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onPermissionsDenied(int paramAnonymousInt, List<String> paramAnonymousList) {
                        Toast.makeText(getActivity(),
                                R.string.speak_stringver117__failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionsGranted(int paramAnonymousInt, List<String> paramAnonymousList) {
                    }

                    @Override
                    public void onPermissionsPermanentlyDenied(int paramAnonymousInt, List<String> paramAnonymousList) {
                        showSettingsDialog(
                                R.string.permissions_ver117_denied, R.string.permission_ver117_content, 10000);

                    }

                    @Override
                    public void onSettingsReturned() {
                    }
                }, permission.RECORD_AUDIO)) {
            toggleTalk();
        }
    }

    /**
     * Checks the device's version before opening talk, using a separate DeviceManager on a
     * background thread. If the info read fails (nonzero result), talk opens directly with isLive
     * set to true. The connection is closed after the UI update is posted.
     */
    private void startTalk() {
        try {
            // Returns silently when the selected canvas is not playing. toggleTalk already shows a
            // toast for that case before calling here.
            if (!playLayout.isCurrentPlaying()) {
                return;
            }
            final DevInfo devInfo = new DevInfo();
            final DeviceManager deviceManager = new DeviceManager();
            showProgress();
            AppDataHolder.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The device info is read on a background thread. UI changes are posted
                        // back to the main thread through handler.
                        final int result = deviceManager.getDevInfo(playLayout.videoCanvases[playLayout.currentIndex].deviceId, devInfo);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result == 0) {
                                    dismissProgress();
                                    LogUtil.logDebug("devVersion: " + devInfo.usDevVerNo);
                                    // Older firmware has no ability query, so talk opens directly.
                                    if (devInfo.usDevVerNo < 536) {
                                        isLive = true;
                                        setTalkVisible(true);
                                    } else {
                                        // For newer firmware, isLive is cleared before the ability
                                        // query, so a talk press after the chooser opens talk on
                                        // the chosen channel and type.
                                        isLive = false;
                                        requestDevAbilityLevel();
                                    }
                                } else {
                                    isLive = true;
                                    setTalkVisible(true);
                                    dismissProgress();
                                }
                            }
                        });
                        deviceManager.disconnectDevice();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Talk needs the selected canvas to be playing. Otherwise the press closes an open panel or
     * starts the version check.
     */
    private void toggleTalk() {
        if (!playLayout.isCurrentPlaying()) {
            Toast.makeText(this, R.string.only_play_ver117_speak, Toast.LENGTH_SHORT).show();
            return;
        }
        if (isTalking) {
            setTalkVisible(false);
        } else {
            startTalk();
        }
    }

    /**
     * Shows or hides the talk panel and sets the talk button icons to match. Both branches call
     * resetPtzLayout, so any open PTZ panel closes and the page count returns to lastOnePageNum.
     * The menu grid is shown only when talk closes, and the light panel is hidden either way.
     */
    public void setTalkVisible(boolean paramBoolean) {
        if (paramBoolean) {
            isTalking = true;
            btnTalk.setImageResource(R.drawable.ic_ver117talk_select);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.color_ver117_colorPrimary));
            resetPtzLayout();
            layoutMenu2.setVisibility(View.GONE);
            layout_light_lamp.setVisibility(View.GONE);
            layoutTalk.setVisibility(View.VISIBLE);
            ll_talk_press_land.setVisibility(View.VISIBLE);
            // The layout is told whether talk audio is active, matching the panel's visibility.
            this.playLayout.setIsAudio(true);
        } else {
            isTalking = false;
            btnTalk.setImageResource(R.drawable.ic_ver117talk_unselect);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.color_ver117_white));
            resetPtzLayout();
            layoutMenu2.setVisibility(View.VISIBLE);
            layout_light_lamp.setVisibility(View.GONE);
            layoutTalk.setVisibility(View.GONE);
            ll_talk_press_land.setVisibility(View.GONE);
            this.playLayout.setIsAudio(false);
        }
        // In landscape, the floating PTZ and stream pickers are hidden on both open and close,
        // leaving only the talk controls.
        if (this.isLandscape) {
            ptzLayout.setVisibility(View.GONE);
            streamGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Offers each talk type whose per-channel flag equals 1 at index chNo. No types shows the
     * not-supported toast, one type starts it directly, and two or more open a chooser whose items
     * are the localized labels.
     */
    private void showTalkTypeChooser(int chNo, List<Integer> chTalk_Local, List<Integer> chTalk_Radio, List<Integer> chTalk_FrontEnd) {
        LinkedList<String> talkTypes = new LinkedList<>();
        if ((chTalk_Local != null) && (((Integer) chTalk_Local.get(chNo)).intValue() == 1)) {
            talkTypes.add(this.getString(R.string.dev_talk));
        }
        if ((chTalk_Radio != null) && (((Integer) chTalk_Radio.get(chNo)).intValue() == 1)) {
            talkTypes.add(this.getString(R.string.radio_talk));
        }
        if ((chTalk_FrontEnd != null) && (((Integer) chTalk_FrontEnd.get(chNo)).intValue() == 1)) {
            talkTypes.add(this.getString(R.string.front_end_talk));
        }
        if (talkTypes.size() <= 0) {
            ToastUtils.showStringResToast(getActivity(), R.string.device_not_support);
        } else if (talkTypes.size() == 1) {
            startTalkByType(talkTypes.get(0));
        } else {
            try {
                String[] tks = talkTypes.toArray(new String[0]);
                ListChooserDialog chooser = new ListChooserDialog("", tks);
                chooser.setItemClickListener(new ListChooserDialog.ItemClickCallback() {
                    @Override
                    public void onItemClick(int paramAnonymousInt) {
                        // The choice is mapped back through the same label array, and
                        // startTalkByType then turns the label back into a type number.
                        startTalkByType(tks[paramAnonymousInt]);
                    }
                });
                chooser.setCancelListener(new ListChooserDialog.CancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                });
                chooser.show(getSupportFragmentManager(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showStringResToast(getActivity(), R.string.data_ver117_error);
            }
        }
    }

    /**
     * Turns a chooser label into talkType by comparing it with the localized strings. An unmatched
     * label keeps TALK_TYPE_DEV. The talk panel opens afterwards in every case.
     */
    public void startTalkByType(String talkTypes) {
        try {
            talkType = TALK_TYPE_DEV;
            if (talkTypes.equals(getString(R.string.dev_talk))) {
                talkType = TALK_TYPE_DEV;
            } else if (talkTypes.equals(getString(R.string.radio_talk))) {
                talkType = TALK_TYPE_RADIO;
            } else if (talkTypes.equals(getString(R.string.front_end_talk))) {
                talkType = 2;
            }
            setTalkVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Direction, zoom, aperture and focus buttons each map to a fixed command with data 6. The two
     * sets of direction ids send the same codes; for example, both up buttons send 9. It returns
     * false, so the view's own touch handling still receives each event.
     */
    @OnTouch({R.id.btn_talk_press, R.id.btn_talk_press_land,
            R.id.ver117_ptz_addn_focus, R.id.ver117_ptz_add_focus, R.id.ver117_ptz_addn_aperture, R.id.ver117_ptz_add_aperture,
            R.id.ver117_ptz_addn_zoom, R.id.ver117_ptz_add_zoom, R.id.ver117ptz_up, R.id.ver117ptz_left, R.id.ver117ptz_down,
            R.id.ver117ptz_right, R.id.ver117_ptz_up, R.id.ver117_ptz_left, R.id.ver117_ptz_down, R.id.ver117_ptz_right})
    public boolean onPtzTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.ver117ptz_right:
                handlePtzEvent(event, 12, 6);
                break;
            case R.id.ver117ptz_down:
                handlePtzEvent(event, 10, 6);
                break;
            case R.id.ver117_ptz_left:
                handlePtzEvent(event, 11, 6);
                break;
            case R.id.ver117_ptz_down:
                handlePtzEvent(event, 10, 6);
                break;
            case R.id.ver117_ptz_up:
                handlePtzEvent(event, 9, 6);
                break;
            case R.id.ver117_ptz_right:
                handlePtzEvent(event, 12, 6);
                break;
            case R.id.ver117ptz_up:
                handlePtzEvent(event, 9, 6);
                break;
            case R.id.ver117ptz_left:
                handlePtzEvent(event, 11, 6);
                break;
            case R.id.ver117_ptz_add_zoom:
                handlePtzEvent(event, 6, 6);
                break;
            case R.id.ver117_ptz_addn_zoom:
                handlePtzEvent(event, 5, 6);
                break;
            case R.id.ver117_ptz_add_aperture:
                handlePtzEvent(event, 13, 6);
                break;
            case R.id.ver117_ptz_addn_aperture:
                handlePtzEvent(event, 14, 6);
                break;
            case R.id.ver117_ptz_add_focus:
                handlePtzEvent(event, 7, 6);
                break;
            case R.id.ver117_ptz_addn_focus:
                handlePtzEvent(event, 8, 6);
                break;

            // Push-to-talk. Press-down either calls stopOthersStream (when isLive is true) or
            // opens talk on the current channel with talkType and marks it open. Release or cancel
            // calls setPPT(false).
            case R.id.btn_talk_press:
            case R.id.btn_talk_press_land:
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (isLive) {
                        playLayout.stopOthersStream();
                        break;
                    }
                    try {
                        playLayout.talkCanvas(currentNode.getDev_ch_no(), talkType);
                        playLayout.setCurrentOpen(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    playLayout.setPPT(false);
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    playLayout.setPPT(false);
                }
                break;

        }
        return false;
    }

    @OnClick({R.id.ver117_iv_close, R.id.ver117_iv_close1, R.id.ver117_iv_close2})
    public void onPtzViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_iv_close:
            case R.id.ver117_iv_close1:
                resetPtzLayout();
                layoutMenu2.setVisibility(View.VISIBLE);
                layout_light_lamp.setVisibility(View.GONE);
                layoutTalk.setVisibility(View.GONE);
                break;
            case R.id.ver117_iv_close2:
                setTalkVisible(false);
                break;
        }
    }

    /**
     * The layout's stopVisible runs before the base class resumes.
     */
    @Override
    public void onResume() {
        this.playLayout.stopVisible();
        super.onResume();
    }

    /**
     * Playback is stopped through setFragmentStop when the screen pauses, and again in onDestroy.
     */
    @Override
    public void onPause() {
        this.playLayout.setFragmentStop(true, 0);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.playLayout.setFragmentStop(true, 0);
        // Unregisters only when registered, matching the guarded register in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Hides the PTZ panel, re-enables scrolling and restores the page count saved in
     * lastOnePageNum, undoing the one-canvas view set by enterPtzMode.
     */
    public void resetPtzLayout() {
        layoutPtz.setVisibility(View.GONE);
        playLayout.setCanScroll(true);
        this.playLayout.setOnePageNum(playLayout.lastOnePageNum);
    }

    /**
     * Sends PTZ command 15 with the slot number to the device, then captures a frame to use as
     * that slot's thumbnail.
     */
    private void snapAndSavePrePoint(DeviceRecord pre) {
        sendPtzCommand(15, pre.getSerNum());
        snapPrePointImage(currentNode.getDevId(), pre);
    }

    /**
     * Shows the message and points the warning's click at the payment screen. A FlowInfo sends
     * uid, pt 105 and ICCID; a CloudOrder sends uid and channel. Any other object keeps the
     * existing click listener.
     */
    public void showWarning(final Object warning, String message) {
        tv_warning.setVisibility(View.VISIBLE);
        tv_warning.setText(message);
        if (warning instanceof FlowInfo) {
            tv_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlowInfo flowInfo = (FlowInfo) warning;
                    Intent ver117Intent = new Intent(getActivity(), Ver117PayYunServiceActivity.class);
                    ver117Intent.putExtra("name", currentNode.getName());
                    ver117Intent.putExtra("umid", flowInfo.getUid());
                    ver117Intent.putExtra("pt", 105);
                    ver117Intent.putExtra("iccid", flowInfo.getIcc_id());
                    startActivity(ver117Intent);
                }
            });
        } else if (warning instanceof CloudOrder) {
            tv_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudOrder order = (CloudOrder) warning;
                    Intent ver117Intent = new Intent(getActivity(), Ver117PayYunServiceActivity.class);
                    ver117Intent.putExtra("umid", order.uid);
                    ver117Intent.putExtra("name", currentNode.getName());
                    ver117Intent.putExtra("channel", order.channel);
                    startActivity(ver117Intent);
                }

            });
        }
        // Only the first call starts the blink loop. The counter is never reset, so later calls
        // update the text and click target only.
        if (warningBlinkCount > 0) {
            return;
        }
        // Blink the warning text between red and black.
        tv_warning.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Trace of the loop: the count goes to 1 (odd), so the text turns black and the
                // next run is 500 ms later; then 2 (even) turns it red for 1000 ms. The loop
                // repeats until the activity is finishing.
                warningBlinkCount++;
                if (warningBlinkCount % 2 == 0) {
                    tv_warning.setTextColor(ContextCompat.getColor(Ver117PlayActivity.this, R.color.color_ver117_color_red));
                    tv_warning.postDelayed(this, 1000);
                } else {
                    tv_warning.setTextColor(ContextCompat.getColor(Ver117PlayActivity.this, R.color.color_ver117_color_black));
                    tv_warning.postDelayed(this, 500);
                }
            }
        }, 1000);
    }

    /**
     * Counts blink steps in showWarning; a value above 0 also means the blink loop is already
     * running.
     */
    public int warningBlinkCount = 0;

    /**
     * The dialog's message is a string resource id. Recharge opens the payment screen with an
     * empty name, the flow's uid, pt 105 and its ICCID; cancel only dismisses the dialog.
     */
    public void showRechargeDialog(Activity activity, final FlowInfo flowInfo, int promot) {
        new AlertDialog.Builder(activity)
                .setMessage(promot)
                .setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent ver117Intent = new Intent(activity, Ver117PayYunServiceActivity.class);
                        ver117Intent.putExtra("name", "");
                        ver117Intent.putExtra("umid", flowInfo.getUid());
                        ver117Intent.putExtra("pt", 105);
                        ver117Intent.putExtra("iccid", flowInfo.getIcc_id());
                        activity.startActivity(ver117Intent);
                    }
                })
                .setNegativeButton(R.string.ver117_cancel, null)
                .show();
    }

    public void sendPtzCommand(int command, int PtzData) {
        playLayout.sendPtzCommand(command, PtzData);
    }

    /**
     * Returns true only when the intent holds at least one node. The first node becomes current,
     * and for single-select launches either the flow check (dev_type 2) or the cloud-order check
     * (OSS nodes) starts right away. Then it scans all nodes to decide isSingleDevice, which stops
     * at the first node with a different parent or an isWKSDeviceType of 0.
     */
    @Override
    public boolean checkIntent(Intent intent) {
        nodes = (ArrayList<Ver117PlayNode>) intent.getSerializableExtra("nodes");
        wifiConnect = getIntent().getBooleanExtra("isWifiConnect", false);
        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", true);
        if (nodes != null && nodes.size() > 0) {
            currentNode = (Ver117PlayNode) nodes.get(0);
            if (isSingleSelect) {
                if (currentNode.dev_type == 2) {
                    checkFlowInfo();
                } else if (currentNode.isSupportOss()) {
                    checkCloudOrders();
                }
            }
        }
        if (currentNode != null) {
            for (int i = 0; i < nodes.size(); i++) {
                Ver117PlayNode node = (Ver117PlayNode) nodes.get(i);
                if (!currentNode.getParentId().equals(node.getParentId())) {
                    isSingleDevice = false;
                    break;
                } else if (node.isWKSDeviceType == 0) {
                    isSingleDevice = false;
                    break;
                }
            }
        }
        return null != currentNode;
    }

    /**
     * Landscape controls. While the canvas plays, the quality buttons set main (0) or sub (1)
     * directly; otherwise switchStreamType flips from the cached type. The PTZ and stream pickers
     * hide each other and the talk strip when toggled.
     */
    @OnClick({R.id.ver117quality_high, R.id.ver117quality_clear, R.id.playviewver117cloud_sound, R.id.btnver117record
            , R.id.btnver117snap, R.id.playviewver117cloud_ptz, R.id.playviewver117cloud_stream, R.id.playviewver117cloud_talk
    })
    public void onLandViewClick(View view) {
        switch (view.getId()) {
            case R.id.ver117quality_high:
                if (this.playLayout.isCurrentPlaying()) {
                    this.playLayout.setMediaStreamType(0);
                } else {
                    switchStreamType();
                }
                break;
            case R.id.ver117quality_clear:
                if (this.playLayout.isCurrentPlaying()) {
                    this.playLayout.setMediaStreamType(1);
                } else {
                    switchStreamType();
                }
                break;
            case R.id.playviewver117cloud_sound:
                this.playLayout.setAudioVisible();
                break;
            case R.id.btnver117record:
                startRecordWithPermission();
                break;
            case R.id.btnver117snap:
                startSnapWithPermission();
                break;
            case R.id.playviewver117cloud_ptz:
                if (ptzLayout.getVisibility() == View.VISIBLE) {
                    ptzLayout.setVisibility(View.GONE);
                } else {
                    ptzLayout.setVisibility(View.VISIBLE);
                }
                streamGroup.setVisibility(View.GONE);
                ll_talk_press_land.setVisibility(View.GONE);
                break;
            case R.id.playviewver117cloud_stream:
                ptzLayout.setVisibility(View.GONE);
                if (streamGroup.getVisibility() == View.VISIBLE) {
                    streamGroup.setVisibility(View.GONE);
                } else {
                    streamGroup.setVisibility(View.VISIBLE);
                }
                ll_talk_press_land.setVisibility(View.GONE);
                break;
            case R.id.playviewver117cloud_talk:
                startSpeakWithPermission();
                break;
        }
    }

    /**
     * Flips based on the cached streamType. Only a cached 0 requests sub; any other value requests
     * main, including the initial -1.
     */
    private void switchStreamType() {
        if (streamType == STREAM_MAIN) {
            this.playLayout.setMediaStreamType(STREAM_SUB);
        } else {
            this.playLayout.setMediaStreamType(STREAM_MAIN);
        }
    }

    /**
     * Registers with EventBus only when not already registered, so a repeated initData does not
     * register twice.
     */
    @Override
    public void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Bound to a list of numeric resource ids, and the switch below dispatches on R.id constants.
     * A small screen runs switchOrientationTemporarily twice on exit-full-screen; a large screen
     * calls finish and then runs it once.
     */
    @OnClick({2131297043, 2131296941, 2131296925, 2131297313, 2131297314, 2131296937, 2131297021, 2131297166,
            2131297167, 2131297168, 2131296698, 2131296697, 2131296870, 2131296869, 2131296868})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_btn_setting:
                Ver117DvrSetActivity.launchWithWifiFlag(Ver117PlayActivity.this, currentNode, wifiConnect);
                break;
            case R.id.ver117_ib_exit_full_screen:
                if (isLargeScreen(Ver117PlayActivity.this)) {
                    finish();
                } else {
                    switchOrientationTemporarily();
                }
                switchOrientationTemporarily();
                break;
            case R.id.ver117_iv_full_screen:
                switchOrientationTemporarily();
                break;
            case R.id.ver117_btn_talk:
                startSpeakWithPermission();
                break;
            case R.id.ver117_btn_audio:
                playLayout.setAudioVisible();
                break;
            case R.id.ver117_ver117_btn_record:
                startRecordWithPermission();
                break;
            case R.id.ver117_ver117_btn_snap:
                startSnapWithPermission();
                break;
            case R.id.tv_preset_cancel:
                toggleSelectMode();
                break;
            case R.id.tv_preset_delete:
                // Each selected preset is deselected, its image path is cleared and saved, and
                // command 16 is sent with its number. Its slot then counts as empty. Edit mode is
                // toggled off afterwards.
                List<DeviceRecord> preList = prePointAdapter.getData();
                for (DeviceRecord pre : preList) {
                    if (pre.isSelected()) {
                        pre.setSelected(false);
                        pre.setImagePath("");
                        pre.save();
                        playLayout.sendPtzCommand(16, pre.getSerNum());
                    }
                }
                toggleSelectMode();
                break;
            case R.id.tv_preset_edit:
                toggleSelectMode();
                break;
            case R.id.rb_menu_ptz:
                findViewById(R.id.ll_ptz_menu).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_preset_menu).setVisibility(View.GONE);
                tv_preset_edit.setVisibility(View.GONE);
                break;
            case R.id.rb_menu_preset:
                findViewById(R.id.ll_ptz_menu).setVisibility(View.GONE);
                findViewById(R.id.ll_preset_menu).setVisibility(View.VISIBLE);
                tv_preset_edit.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Only nodes are passed, so the activity starts as single-select and not in Wi-Fi mode.
     */
    public static void launch(Context context, ArrayList<Ver117PlayNode> nodes) {
        Intent intent = new Intent(context, Ver117PlayActivity.class);
        intent.putExtra("nodes", nodes);
        context.startActivity(intent);
    }

    /**
     * The multi-select launch turns off the flow and cloud checks in checkIntent.
     */
    public static void launchMultiSelect(Context context, ArrayList<Ver117PlayNode> nodes) {
        Intent intent = new Intent(context, Ver117PlayActivity.class);
        intent.putExtra("nodes", nodes);
        intent.putExtra("isSingleSelect", false);
        context.startActivity(intent);
    }

    /**
     * Like launch, but also passes the Wi-Fi flag that checkIntent stores in the static
     * wifiConnect.
     */
    public static void launchWithWifiFlag(Context context, ArrayList<Ver117PlayNode> nodes, boolean isWifiConnect) {
        Intent intent = new Intent(context, Ver117PlayActivity.class);
        intent.putExtra("isWifiConnect", isWifiConnect);
        intent.putExtra("nodes", nodes);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_play;
    }

    /**
     * Delivered on the main thread. It renames the current node, not necessarily the node the
     * event carries, and refreshes the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeChangedEvent nodeChangedEvent) {
        this.currentNode.setName(nodeChangedEvent.getNode().getName());
        if (this.title != null) {
            this.title.setText(this.currentNode.getName());
        }
    }

    /**
     * Flips editMode between 0 and 1, sets the edit flag on every preset in the adapter to match,
     * and shows or hides the edit bar. refreshPrePointList replaces the data, so these flags do
     * not carry over to a rebuilt list.
     */
    public void toggleSelectMode() {
        if (editMode == 1) {
            editMode = 0;
            for (int i = 0; i < prePointAdapter.getData().size(); i++) {
                prePointAdapter.getData().get(i).setEdit(false);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.ll_edit_view).setVisibility(View.GONE);
        } else {
            editMode = 1;
            for (int i = 0; i < prePointAdapter.getData().size(); i++) {
                prePointAdapter.getData().get(i).setEdit(true);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.ll_edit_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses sensor orientation and keeps the screen on while playing. The menu must exist before
     * refreshCloudMenu, and bindExtraViews must run before bindPlayLayoutListeners, whose
     * callbacks and orientation setup use those views.
     */
    @Override
    public void initView(Bundle paramBundle) {
        super.initView(paramBundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        this.playLayout.setKeepScreenOn(true);
        // Relies on currentNode having been set in checkIntent.
        title.setText(currentNode.getName());
        initMenu();
        refreshCloudMenu();
        bindExtraViews();
        bindPlayLayoutListeners();
    }

    /**
     * Captures a frame for a preset slot. On success, it stores the path and device id on the same
     * DeviceRecord the adapter shows, saves it, and redraws. Code 0 is silent, -1 shows the
     * add-failed toast, and any other code is shown as given.
     */
    private void snapPrePointImage(final String devId, final DeviceRecord prePoint) {
        LogUtil.logDebug("doSnapPrePoint serNum: " + prePoint.getSerNum());
        showProgress();
        try {
            playLayout.captureToListener(new NodeListener() {
                @Override
                public void onCodeReceived(Integer paramAnonymousInteger) {
                    dismissProgress();
                    if (paramAnonymousInteger == -1) {
                        showToast(getString(R.string.preset_add_failed));
                    } else if (paramAnonymousInteger != 0) {
                        showToast(paramAnonymousInteger);
                    }
                }

                @Override
                public void onTextReceived(String path) {
                    dismissProgress();
                    // The grid is checked for null because the capture result arrives later and
                    // the views may be gone by then; only the progress dialog is dismissed in that
                    // case.
                    if (recycler_prepoint == null) {
                        return;
                    }
                    if (prePoint.getSerNum() == 99) {
                        showToast(getString(R.string.preset_add_guard));
                    } else {
                        String msg = getString(R.string.preset_add) + prePoint.getSerNum();
                        showToast(msg);
                    }
                    prePoint.setDevId(devId);
                    prePoint.setImagePath(path);
                    LogUtil.logDebug("prePoint.setSerNum(serNum) serNum: " + prePoint.getSerNum());
                    prePoint.save();
                    prePointAdapter.notifyDataSetChanged();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
