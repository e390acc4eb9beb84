/*
 * Plays back recorded video from one or more device channels. When opened with a single node, it
 * starts one SearchThread per node to search the device for recordings. Each thread posts its
 * outcome to a main-thread Handler, which then either plays the found files or shows a no-video
 * toast. When opened with a node list and prepared file lists instead, it hands them straight to
 * the playback layout for multi-view play. The layout reports play, audio and record state through
 * PlaybackStateListener, which updates the buttons; clicks, lifecycle and orientation changes
 * drive pause, resume, audio, record, snapshot and full screen.
 */
package com.beldevo.application.activity.PlayView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import com.IxraVia.TsCustomplay.Ver117PlayBackLayout;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.IxraVia.TsCustomplay.Ver117SeekTimeBar;
import com.IxraVia.TsCustomplay.Ver117VideoListResult;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.DeviceConfig.list.Ver117AcAddToPlay;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.device.RecordSearchController;
import app.dialog.LoadingDialog;
import alarm.model.ToastUtils;
import alarm.model.ControlListener;
import alarm.model.CanvasCallback;
import alarm.model.VideoCanvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Ver117AcRemotePlay2 extends Ver117WithBackActivity implements View.OnClickListener{
	private Ver117PlayBackLayout playLayout;
    public ImageButton playButton;
    private ImageButton voiceButton;
    public Ver117SeekTimeBar seekBar;
    
    private TextView playStatusView;
    private TextView titleView;
    
    private Ver117MyApplication app;


    public static final byte TYPE_NONE=0;
    public static final byte TYPE_LIVE=1;
    public static final byte TYPE_RECORD=2;
    public static final byte TYPE_EVENT=4;
    public static final byte TYPE_MOTION=3;
    public static final int DEFAULT_STREAM_TYPE = 0;

    
    //手机录像、截图按钮
    private ImageButton recordButton;
    public ImageButton snapButton;

    
    private static final int SCREEN_SPLIT_2 = 2;
    private static final int SCREEN_SPLIT_3 = 3;
    private static final int SCREEN_SPLIT_4 = 4;


    public Button menuButton;
    //全屏按钮
    @BindView(R.id.ver117_iv_full_screen)
    public ImageButton btnFullScreen;

    
    private LoadingDialog loadingDialog;
    private LoadingDialog secondaryDialog;
    
    /**
     * Nodes for multi-view play; setPlayNodes replaces the contents of this same list rather than
     * the reference, so the layout given it in initView sees later changes.
     */
    private List<Ver117PlayNode> playNodes=new ArrayList<Ver117PlayNode>(16);
    //用户设置的回放时间段
    public TDateTime startTime;
    public TDateTime endTime;
    
    /**
     * Created during activity construction on the main thread, so runnables posted from
     * SearchThread run there and may touch views.
     */
    private Handler handler=new Handler();
    private int selectedIndex;
    
    private String pendingTitle;
    private TextView titleLabel;	

	/**
	 * Static accessors taking the activity, used by the inner classes and anonymous runnables
	 * below.
	 */
	public static LoadingDialog getLoadingDialog(Ver117AcRemotePlay2 param) {
		return param.loadingDialog;
	}
	
	public static Handler getHandler(Ver117AcRemotePlay2 param) {
		return param.handler;
	}

	public static TextView getPlayStatusView(Ver117AcRemotePlay2 param) {
		return param.playStatusView;
	}

	public static ImageButton getRecordButton(Ver117AcRemotePlay2 param) {
		return param.recordButton;
	}

	public static ImageButton getVoiceButton(Ver117AcRemotePlay2 param) {
		return param.voiceButton;
	}

	public static Ver117PlayBackLayout getPlayLayout(Ver117AcRemotePlay2 param) {
		return param.playLayout;
	}
    
    /**
     * Starts this screen with one node, which sends initView down the single-node search path.
     */
    public static void startPlayback(Context context, Ver117PlayNode param){
        Intent it = new Intent(context, Ver117AcRemotePlay2.class);
        it.putExtra("node", param);
        context.startActivity(it);
    }

    /**
     * Searches one node's recordings off the main thread and posts the result back through
     * handler, dismissing the loading dialog in every outcome.
     */
    public class SearchThread extends Thread{
        public Ver117PlayNode node;
        public TDateTime startTime;
        public TDateTime endTime;
        
        public SearchThread(Ver117PlayNode n,TDateTime startTime,TDateTime endTime){
            this.node=n;
            this.startTime=startTime;
            this.endTime=endTime;
        }
        
        @Override
        public void run() {
            RecordSearchController controller=new RecordSearchController(Ver117AcRemotePlay2.this);
            List<TVideoFile> list=new ArrayList<TVideoFile>();
            Date_Time stime = toDeviceTime(startTime);
            Date_Time etime = toDeviceTime(endTime);
            // A result above zero is taken as having matches; zero or negative goes straight to
            // the no-video toast.
            int ret = controller.searchRecFilesInRange(node.getConnParams(), stime, etime, 0xFF);
            System.out.println("查找设备号："+node.getConnParams()+"("+stime.hour+":"+stime.minute+"--"+etime.hour+":"+etime.minute+"),ret="+ret);

            if(ret > 0){
                TVideoFile file;
                // Pulls files one at a time until the controller returns null, collecting them in
                // list.
                for(;;){
                    file=controller.getNextRecFileByTime();
                    if(file==null){
                        System.out.println("查找结点结束:"+list.size());
                        break;
                    }else{
                        list.add(file);
                        String ss=file.shour+":"+file.sminute+":"+file.ssecond;
                        String ee=file.ehour+":"+file.eminute+":"+file.esecond;
                        System.out.println(ss+"--"+ee+"  时长："+getDurationSeconds(file)+";文件类型:"+file.iCreateMode
                                +";报警类型:"+file.iAlarmEvent);
                    }
                }

                // The search is stopped only after the iteration has drained every file.
                controller.stopSearch();
                // A positive search result can still yield no files; that case gets the same toast
                // as a failed search.
                if(list.size()==0){
                	handler.post(new Runnable() {
						@Override
						public void run() {
							getLoadingDialog(Ver117AcRemotePlay2.this).dismiss();
		                    ToastUtils.showStringResToast(Ver117AcRemotePlay2.this, R.string.no_video_ver117_file);
						}
					});
                    return;
                }
                final Ver117VideoListResult result = new Ver117VideoListResult();
                result.multiData = list;
                // Playback must run on the main thread because it updates the layout and title
                // view.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    	getLoadingDialog(Ver117AcRemotePlay2.this).dismiss();
                    	playVideoFile(node, startTime, endTime, result);
                    }
                 });
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    	getLoadingDialog(Ver117AcRemotePlay2.this).dismiss();
                        ToastUtils.showStringResToast(Ver117AcRemotePlay2.this, R.string.no_video_ver117_file);
                    }
                 });
            }
        }
    }
    

    /**
     * 获取回放的时长
     */
    public int getDurationSeconds(TVideoFile file){
        // Adds up differences field by field, letting negative parts borrow from larger ones; e.g.
        // day 5 23:50:00 to day 6 00:10:00 gives 86400 - 82800 - 2400 + 0 = 1200 seconds. Month
        // and year are not used.
        int s=(file.eday-file.sday)*24*3600;
        s+=(file.ehour-file.shour)*3600;
        s+=(file.eminute-file.sminute)*60;
        s+=(file.esecond-file.ssecond);
        return s;
    }

    public String formatDate(TDateTime s){
        String str=s.iYear+"-"+s.iMonth+"-"+s.iDay;
        return str;
    }

    /**
     * Copies each field into the device time type, narrowing day, hour, minute and second to byte
     * and year and month to short.
     */
    public Date_Time toDeviceTime(TDateTime startTime){
        Date_Time d=new Date_Time();
        d.year=(short)startTime.iYear;
        d.month=(short)startTime.iMonth;
        d.day=(byte)startTime.iDay;
        d.hour=(byte)startTime.iHour;
        d.minute=(byte)startTime.iMinute;
        d.second=(byte)startTime.iSecond;
        return d;
    }


    /**
     * 设置或清除窗口的全屏标志
     * @param isFull 是否全屏
     */
    public void setFullScreenFlag(boolean isFull){
        // The fullscreen flag is changed through the attributes object and applied with
        // setAttributes, while FLAG_LAYOUT_NO_LIMITS is added or cleared directly on the window.
        Window window =getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if(!isFull){
            lp.flags&=~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(lp);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }else{
            lp.flags|=WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 获取默认的回放时间段（从今天0点到23:59:59，startTime,endTime指定时使用startTime,endTime的时间段）
     */
    public TDateTime[] getDefaultTimeRange(){
    	// Returns a two-element array, start then end, and both values come as a pair: one
    	// supplied time alone is ignored.
    	app = (Ver117MyApplication) getApplicationContext();
		TDateTime[] times = new TDateTime[2];
		if (this.startTime != null && this.endTime != null) {
            times[0] = this.startTime;
            times[1] = this.endTime;
		}else{
	        Calendar calendar = Calendar.getInstance();
	        calendar.setTime(new Date());
			
	        int year=calendar.get(Calendar.YEAR);
	        // Calendar months are zero-based, so one is added to give 1 to 12.
	        int month=calendar.get(Calendar.MONTH)+1;
	        int day=calendar.get(Calendar.DAY_OF_MONTH);
	        
	        TDateTime endTime=new TDateTime();
	        endTime.iYear = (short) year;
	        endTime.iMonth = (short) month;
	        endTime.iDay = (byte) day;
	        endTime.iHour = 23;
	        endTime.iMinute = 59;
	        endTime.iSecond = 59;
	        TDateTime startTime=new TDateTime();
	        startTime.iYear=year;
	        startTime.iMonth=month;
	        startTime.iDay=day;
	        startTime.iHour=0;
	        startTime.iMinute=0;
	        startTime.iSecond=0;
	        times[0]=startTime;
	        times[1]=endTime;
		}    	
        return  times;
    }
    
    /**
     * 播放录像文件
     * @param startDateTime  录像开始日期时间
     * @param endTDateTime  录像结束日期时间
     * @param iStreamMode    指定的码流
     * @param vedioList    回放文件列表
     * */
    public void setupPlayback(TDateTime startDateTime,
                       TDateTime endTDateTime,int iStreamMode,List<Ver117VideoListResult> vedioList) {
        // Hands every node and file list to the layout at once; when the canvas is ready, the
        // callback asks the layout to redraw it.
        if(playNodes!=null){
            playLayout.setupMultiPlay(playNodes, startDateTime, endTDateTime,
                    seekBar, iStreamMode,vedioList,new CanvasCallback() {

                        @Override
                        public void onCanvasReady(VideoCanvas param) {

                    		getPlayLayout(Ver117AcRemotePlay2.this).refreshCanvas();
	               			}

                    }
            );
        }

    }
	
	/**
	 * 设置当前播放列表
	 */
	public void setPlayNodes(List<Ver117PlayNode> nodes){
		// Guards against the list being null before it is refilled, so callers may pass any node
		// collection.
		if(playNodes==null){
			playNodes=new ArrayList<>();
		}
		playNodes.clear();
		playNodes.addAll(nodes);

	}
    



    
    /**
     * 查找录像
     * @param startTime 开始日期Date  day
     * @param endTime  结束日期
     * @param node    要查找所属于的通道
     */
    public void searchRecords(TDateTime startTime,TDateTime endTime,Ver117PlayNode... node){
            // The dialog is created once and reused; each SearchThread dismisses it when it
            // finishes.
            if(loadingDialog==null){
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setMessageById(R.string.Searching2ver117_);
            }
            loadingDialog.show();
            // Each node gets its own thread, so with several nodes the results arrive and play in
            // whatever order the searches end.
            for(int i = 0; i < node.length; i++) {
                SearchThread thread = new SearchThread(node[i],startTime,endTime);
                thread.start();
            }
    }




    
    public void playVideoFile(final Ver117PlayNode node, final TDateTime startTime, final TDateTime endTime, final Ver117VideoListResult result){
        // Configures single-view playback first, then sets the title and starts; audio is switched
        // off after starting.
        playLayout.setupSinglePlay(node, startTime, endTime,seekBar,result);
        titleView.setText(node.getName());
        playLayout.startPlay();
        playLayout.setIsAudio(false);
    }

    /**
     * Does nothing when nodes is null or empty.
     */
    public void playMultiple(final List<Ver117PlayNode> nodes, final TDateTime startTime, final TDateTime endTime, int iStreamMode, List<Ver117VideoListResult> vedioList){
        if(nodes!=null && nodes.size()>0){
			setPlayNodes(nodes);
            setupPlayback(startTime,endTime,iStreamMode, vedioList);
            String title = "多选播放节点名称是： "+nodes.get(0).getName();
        }
        
    }


    @Override public void onActivityResult(int arg0, int arg1, Intent arg2){
        super.onActivityResult(arg0, arg1, arg2);
        String message = "onActivityResult arg0："+arg0+",arg1:"+arg1;
        if (arg1 == RESULT_OK) {
            // Request code 3 is the one the menu button uses to start the add-to-play screen; its
            // result replaces the current nodes with a multi-view play.
            if(arg0==3){
                List<Ver117PlayNode> nodes=(List<Ver117PlayNode>) arg2.getSerializableExtra("playNodes");
                TDateTime startTime=(TDateTime)arg2.getSerializableExtra("startDateTime");
                TDateTime endTime=(TDateTime)arg2.getSerializableExtra("endTDateTime");
                List<Ver117VideoListResult> vedioList=(List<Ver117VideoListResult>)arg2.getSerializableExtra("vedioList");
                int tmpStreamType=arg2.getIntExtra("tmpStreamType", DEFAULT_STREAM_TYPE);
                if(nodes!=null && nodes.size()>0) {
            	playMultiple(nodes, startTime, endTime, tmpStreamType, vedioList);
            }
            }else if(arg0==5){
                Ver117PlayNode playNode=(Ver117PlayNode)arg2.getSerializableExtra("playNode");
                TDateTime startTime=(TDateTime)arg2.getSerializableExtra("startDateTime");
                TDateTime endTime=(TDateTime)arg2.getSerializableExtra("endTDateTime");
                Ver117VideoListResult vedioList=(Ver117VideoListResult)arg2.getSerializableExtra("vedioList");
                if(playNode!=null){
                	playVideoFile(playNode, startTime, endTime, vedioList);
                }
            }
        }
    }

    /**
     * Maps the layout's state callbacks onto the button images and status text; the index argument
     * is not used.
     */
    public class PlaybackStateListener implements ControlListener {
        @Override
        public void onRecordStateChanged(int index, boolean sucess) {
            if (sucess) {
                getRecordButton(Ver117AcRemotePlay2.this).setImageResource(R.drawable.ic_ver117btn_recording);
            } else {
                getRecordButton(Ver117AcRemotePlay2.this).setImageResource(R.drawable.ic_ver117btn_record_new);
            }
        }

        @Override
        public void onShowStateChanged(final int index, boolean isShow) {
        }

        @Override
        public void onPlayStateChanged(final int index, boolean start) {
            if (start) {
                Ver117AcRemotePlay2.this.playButton.setImageResource(R.drawable.ic_ver117playback_play_nor);
                getPlayStatusView(Ver117AcRemotePlay2.this).setText(R.string.ver117_pause);
            	
            } else {
                Ver117AcRemotePlay2.this.playButton.setImageResource(R.drawable.ic_ver117playback_pause_sel);
                getPlayStatusView(Ver117AcRemotePlay2.this).setText(R.string.playver117_);
            }
        }

        @Override
        public void onAudioStateChanged(int index, boolean audio) {
            if (audio) {
                getVoiceButton(Ver117AcRemotePlay2.this).setImageResource(R.drawable.ic_ver117btn_voice_open_sel);
            } else {
                getVoiceButton(Ver117AcRemotePlay2.this).setImageResource(R.drawable.ic_ver117btn_voice_close_nor);
            }
        }

        @Override
		public void onStreamChanged(int index, int stream) {
		}

		@Override
		public void onStateChanged(int index,final int updateFlag,final String devCode,String devName, int onePageNum) {
        }

		@Override
		public void onTalkStateChanged(int index, boolean isTalk) {

		}
   	}



	@Override public void onClick(View v) {
		// Record and snapshot calls are wrapped in try/catch so that a failure only prints a stack
		// trace.
		switch (v.getId()) {
	    case R.id.ver117_back_btn:
              finish();
	    	break;
		case R.id.ver117_btn_play:
              playLayout.togglePlay();
              break;
		case R.id.ver117_btn_voice:
              // Flips the layout's audio state; the voice icon is then updated through
              // onAudioStateChanged.
              boolean audio=playLayout.getAudio();
              if(!audio){
                  playLayout.setIsAudio(true);
              }else{
                  playLayout.setIsAudio(false);
              }
              break;
		case R.id.ver117_menu_btn1:
              startActivityForResult(new Intent(Ver117AcRemotePlay2.this, Ver117AcAddToPlay.class).putExtra("isPlayBack", true), 3);
              break;
	    case R.id.ver117_ver117_btn_record:
			try {
			    // When toggleRecord returns false the button is reset here; a successful toggle
			    // leaves the icon to onRecordStateChanged.
			    if(!(playLayout.toggleRecord())){
			          recordButton.setImageResource(R.drawable.ic_ver117btn_record);
			    }
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ver117_ver117_btn_snap:
			try {
			    playLayout.snapshot();
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
            break;
		case R.id.ver117_iv_full_screen:
			toggleFullScreen();
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the title and bottom bars and switches the layout to its landscape mode;
        // any other orientation restores them.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
          // full screen
           isFullScreen = true;
           this.enterFullScreen();
           this.findViewById(R.id.ver117_title_layout).setVisibility(View.GONE);
           this.findViewById(R.id.ver117_bottom_view).setVisibility(View.GONE);
           playLayout.setLand(true);
        } else {
            // cancel full screen
           isFullScreen = false;
           this.exitFullScreen();
           this.findViewById(R.id.ver117_title_layout).setVisibility(View.VISIBLE);
           this.findViewById(R.id.ver117_bottom_view).setVisibility(View.VISIBLE);
           playLayout.setLand(false);
       }
       super.onConfigurationChanged(newConfig);
	}


	
	@Override
	public void onDestroy() {
	    // Unlike onPause, this call has no null check on playLayout.
	    playLayout.setPlayPaused(true,5000);
		super.onDestroy();
	}

	@Override
	public void onPause() {
	    if (playLayout != null) {
	    	playLayout.setPlayPaused(true,5000);
	    }
		super.onPause();
	}

	@Override
	public void onResume() {
	    if (playLayout != null) {
	    	// Unpauses and then resumes play on each resume, including the first after initView.
	    	playLayout.setPlayPaused(false,0);
	    	playLayout.resumePlay();
	    }
		super.onResume();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
        app = (Ver117MyApplication) getApplicationContext();
		seekBar=(Ver117SeekTimeBar) findViewById(R.id.ver117_seekbar);
		playButton=(ImageButton) findViewById(R.id.ver117_btn_play);
		voiceButton=(ImageButton) findViewById(R.id.ver117_btn_voice);
		//点截图録像
		recordButton=(ImageButton) findViewById(R.id.ver117_ver117_btn_record);
		snapButton=(ImageButton) findViewById(R.id.ver117_ver117_btn_snap);
		playStatusView=(TextView) findViewById(R.id.ver117_tv_play_status);
		titleView=(TextView) findViewById(R.id.ver117_tv_title);
		menuButton = (Button) findViewById(R.id.ver117_menu_btn1);
		menuButton.setOnClickListener(this);
		
		// The intent may carry either a single "node" (single-view search) or "playNodes" with
		// prepared file lists (multi-view).
		final Ver117PlayNode node=(Ver117PlayNode) this.getIntent().getSerializableExtra("node");
		List<Ver117PlayNode> playNodes=(List<Ver117PlayNode>) this.getIntent().getSerializableExtra("playNodes");
		// Stored in fields so getDefaultTimeRange can use them below.
		this.startTime = (TDateTime) this.getIntent().getSerializableExtra("startDateTime");
		this.endTime = (TDateTime) this.getIntent().getSerializableExtra("endTDateTime");
        List<Ver117VideoListResult> vedioList=(List<Ver117VideoListResult>)getIntent().getSerializableExtra("vedioList");
        int tmpStreamType=getIntent().getIntExtra("tmpStreamType", DEFAULT_STREAM_TYPE);
		playLayout = (Ver117PlayBackLayout) this
				.findViewById(R.id.ver117_play_layout);
		playLayout.setKeepScreenOn(true);
        playLayout.setTitleView(titleView);
		// 监听回放播放状态
		playLayout.setStateChangeListener(new PlaybackStateListener());
	    recordButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		snapButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		//全屏按钮
		btnFullScreen.setOnClickListener(this);
		findViewById(R.id.ver117_back_btn).setOnClickListener(this);

        // The time range must be worked out before the search or multi-view play below is started.
        final TDateTime[] times=getDefaultTimeRange();
        // Passes the field list, not the local one read from the intent; playMultiple later
        // refills that field through setPlayNodes.
        playLayout.initLayout(Ver117AcRemotePlay2.this, this.playNodes, false);
        // A single node takes priority over a node list when both are present.
        if(node!=null){
            playLayout.setOnePageNum(1);
            searchRecords(times[0], times[1], node);
        	
        }else if(playNodes!=null && playNodes.size()>0){
         	// Only a single prepared file list switches the layout to one view per page.
         	if(vedioList.size()  == 1){
         		playLayout.setOnePageNum(1);
         	}
            playMultiple(playNodes,times[0],times[1],tmpStreamType, vedioList);
        }
	}

	@Override
	public int getLayoutId() {
		return R.layout.lay_ver117ac_remote_play2;
	}
}
