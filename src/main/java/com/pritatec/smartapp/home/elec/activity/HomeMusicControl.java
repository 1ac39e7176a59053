/*
 * Shows and controls one background-music endpoint. initData reads the endpoint record from the
 * local database by the intent's id and parses its stored value into a BgmCtrlArgs, using a
 * default instance if parsing fails. It copies that state into fields and builds the source,
 * effect and mode option tables, which initViewData then renders. Each control changes the shared
 * musicArgs and sends it through requestBgmControl, and the screen is refreshed only when the call
 * returns 0. Dialog choices come back as EventMessage codes 1523 and 1524, and pushed device
 * status arrives as EventSubscribe, which overwrites the local state; when opened from a scene,
 * leaving posts the final state as a scene action.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.enums.BgmEnums;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every control acts on one endpoint, endpointId. The primitive fields mirror musicArgs so the
 * refresh methods can redraw without parsing the value again.
 */
public class HomeMusicControl extends BaseActivity {

    @BindView(R.id.iv_music_control_close)
    ImageView ivMusicControlClose;
    @BindView(R.id.iv_music_control_back)
    ImageView ivMusicControlBack;
    @BindView(R.id.tv_music_control_title)
    TextView tvMusicControlTitle;
    @BindView(R.id.iv_music_control_icon)
    ImageView ivMusicControlIcon;
    @BindView(R.id.tv_music_control_hint)
    TextView tvMusicControlHint;
    @BindView(R.id.sb_music_control_bar)
    SeekBar sbMusicControlBar;
    @BindView(R.id.iv_music_control_vol)
    ImageView ivMusicControlVol;
    @BindView(R.id.iv_music_control_last)
    ImageView ivMusicControlLast;
    @BindView(R.id.iv_music_control_stop)
    ImageView ivMusicControlStop;
    @BindView(R.id.iv_music_control_next)
    ImageView ivMusicControlNext;
    @BindView(R.id.iv_music_control_sts)
    ImageView ivMusicControlSts;
    @BindView(R.id.tv_music_control_sd)
    TextView tvMusicControlSd;
    @BindView(R.id.iv_music_menu)
    ImageView ivMusicMenu;
    @BindView(R.id.tv_music_control_stand)
    TextView tvMusicControlStand;
    @BindView(R.id.iv_music_control_volDown)
    ImageView ivMusicControlVolDown;
    @BindView(R.id.iv_music_control_up)
    ImageView ivMusicControlUp;

    /**
     * Read from the intent's "endpointId" extra. It is used for the database lookups and as the
     * target of every control request.
     */
    private String endpointId = "";//终端ID
    private ObjEndpoint objMusic;
    /**
     * The one argument object that every button mutates and sends whole. A request therefore also
     * carries the last known source, effect, volume and mode.
     */
    private BgmCtrlArgs musicArgs = null;
    private boolean isTurnOn = false;//开关状态
    private boolean isMute = false;//静音状态
    private int source;//音源
    private int effect;//音效
    private int volume;//音量
    private int mode;//播放选项
    private int status;//播放状态
    private ArrayList<HashMap<String, Object>> listSource = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listEffect = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listMode = new ArrayList<>();
    private RotateAnimation anima;
    private String from = "";//来自什么地方
    /**
     * Read only by the back handler. The previous and next buttons set it to "2" and "3", and
     * every other control resets it to "1", so only a previous or next press that was the final
     * action is replayed into a scene action.
     */
    private String isLast = "1"; //是否交互 1 无交互  2  上一曲，3 下一曲
    /**
     * Set after a request that returned 0. Without it, leaving a scene screen posts nothing.
     */
    private boolean isOperation = false;//是否交互过

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_home_music_control);
        loadView();
    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        from = getIntent().getStringExtra("from");
        // The record's value holds the serialized music state that is parsed below.
        objMusic = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        String value = objMusic.getValue();//状态值

        try {
            // If the stored value cannot be parsed, the catch swaps in a fresh BgmCtrlArgs, so the
            // screen still opens, using that object's default values.
            musicArgs = BgmCtrlArgs.parse(value);
        }catch (Exception e){
            musicArgs = new BgmCtrlArgs();
        }

        // Must run before initViewData: refreshViewMode indexes listMode, which this call fills.
        initBaseData();
    }

    @Override
    protected void initViewData() {
        // Appending "" turns a null name into the text "null" rather than throwing.
        tvMusicControlTitle.setText(objMusic.getName() + "");
        // Built before refreshView because refreshViewPlay attaches this animation to the icon.
        anima = getRotateAnim();
        refreshView();
    }

    @Override
    protected void initOnClick() {

        ivMusicControlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off at once so a second tap cannot post the scene action twice while the
                // activity is finishing.
                ivMusicControlBack.setClickable(false);
                // The action is posted only when the screen came from a scene and at least one
                // control acted. The null check covers an intent without a "from" extra.
                if (from!=null&&from.equals("Scene")&&isOperation){//如果情景手动退出默认执行
                    showDoingDialog(getString(R.string.doingSubmit),3000);
                    // Re-read so the posted action is built from the current database record, not
                    // the one loaded at start.
                    objMusic = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    ActionObjEntityCtrl actionObjCtrl = new ActionObjEntityCtrl();
                    actionObjCtrl.setBgm(musicArgs);
                    // A final previous press ("2") adds PREVIOUS and a final next press ("3") adds
                    // NEXT. Any other value leaves the function code unset and posts only the
                    // state in musicArgs.
                    if(!isLast.equals("1")){
                        if(isLast.equals("2")){
                            actionObjCtrl.setFuncCode(BgmEnums.ExtFunc.PREVIOUS);
                        }else if(isLast.equals("3")){
                            actionObjCtrl.setFuncCode(BgmEnums.ExtFunc.NEXT);
                        }
                    }
                    SceneHelp.postEvenForSceneAction(objMusic,actionObjCtrl,"");
                }
                // Runs in every case, so the back button always closes the screen.
                finish();
            }
        });

        ivMusicMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeControlMenuActivity.class);
                // The menu screen receives the record's fid as "deviceId" alongside the endpoint
                // id.
                intent.putExtra("deviceId", objMusic.getFid());
                intent.putExtra("endpointId", endpointId);
                startActivity(intent);
            }
        });

        tvMusicControlSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1523 is the request code that onEventMainThread(EventMessage) matches to handle
                // the chosen source. The current source value is passed as the preselection.
                DialogUtils.showSelectDialogList(mContext, listSource, 1523, source);
            }
        });

        tvMusicControlStand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the source dialog, matched on code 1524 and preselected with the
                // current effect.
                DialogUtils.showSelectDialogList(mContext, listEffect, 1524, effect);
            }
        });

        ivMusicControlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLast = "1";
                // Toggles power relative to the local flag. isTurnOn flips only after a 0 result,
                // so a failed call leaves the flag and the icons unchanged.
                if (isTurnOn) {
                    musicArgs.turnOff();
                } else {
                    musicArgs.turnOn();
                }

                int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
                if (res == 0) {
                    isOperation = true;
                    isTurnOn = !isTurnOn;
                    refreshViewSts();
                } else {
                    showToastB(R.string.failDoing);
                }
                // Repeated after either outcome so the icon always matches isTurnOn.
                ivMusicControlIcon.setSelected(isTurnOn);
                LogUtils.d("背景音乐--关闭--", "isTurnOn" + isTurnOn);
            }
        });

        sbMusicControlBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//当seekbar进度发生改变时，触发该事件
                // fromUser is not checked, so this also runs when refreshViewVolume calls
                // setProgress, keeping volume equal to the bar position.
                volume = progress;
                isLast = "1";
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {//当按住seekbar时，触发该事件

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {//当放开seekbar时，触发该事件
                // Volume is sent only when the finger lifts, so a drag produces one request, not
                // one per step.
                musicArgs.setVolume(volume);
                // isOperation is set only when the request returns 0.
                int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
                if (res == 0) {
                    isOperation = true;
                } else {
                    showToastB(R.string.failDoing);
                }
            }
        });

        ivMusicControlStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLast = "1";
                // Any status other than PLAY counts as not playing, so a paused or stopped player
                // is told to play.
                int lastStatus = status;
                if (status != BgmEnums.Status.PLAY.value()) {
                    musicArgs.play();
                    status = BgmEnums.Status.PLAY.value();
                } else {
                    musicArgs.pause();
                    status = BgmEnums.Status.PAUSE.value();
                }
                int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
                if (res == 0) {
                    isOperation = true;
                    // Redraws the play button and the rotating icon from the updated status.
                    refreshViewPlay();
                } else {
                    status = lastStatus;
                    showToastB(R.string.failDoing);
                }
                LogUtils.d("背景音乐--播放--", "status" + status);
            }
        });

        ivMusicControlUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLast = "1";
                // Volume is capped at 50: at 49 one tap sends 50, and at 50 no request is sent at
                // all.
                if (volume < 50) {
                    volume = volume + 1;
                    musicArgs.setVolume(volume);
                    int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
                    if (res == 0) {
                        isOperation = true;
                        refreshViewVolume();
                    } else {
                        volume = volume - 1;
                        musicArgs.setVolume(volume);
                        showToastB(R.string.failDoing);
                    }
                    LogUtils.d("背景音乐--音量--", "volume" + volume);
                }
            }
        });

        ivMusicControlVol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLast = "1";
                // Sends the inverted mute flag. The local isMute flips only on a 0 result, so the
                // next tap retries the same change after a failure.
                musicArgs.setMute(!isMute);

                int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
                if (res == 0) {
                    isMute = !isMute;
                    isOperation = true;
                    refreshViewMetu();
                } else {
                    showToastB(R.string.failDoing);
                }
                LogUtils.d("背景音乐--静音--", "isMute" + isMute);
            }
        });

        ivMusicControlLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous is sent as an extended function, not through musicArgs, so the stored
                // state is unchanged.
                int res = MiLinkSuperApi.requestBgmControl(endpointId, BgmEnums.ExtFunc.PREVIOUS);
                // Set whatever the result, so the back handler may still add PREVIOUS after a
                // failed call.
                isLast="2";
                if (res != 0) {
                    showToastB(R.string.failDoing);
                }else{
                    isOperation = true;
                }

                LogUtils.d("背景音乐--上一首--", "*********");
            }
        });

        ivMusicControlVolDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLast = "1";
                // Floor of 0: at 1 one tap sends 0, and at 0 nothing is sent.
                if (volume > 0) {
                    volume = volume - 1;
                    musicArgs.setVolume(volume);
                    int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
                    if (res == 0) {
                        refreshViewVolume();
                        isOperation = true;
                    } else {
                        showToastB(R.string.failDoing);
                    }
                    LogUtils.d("背景音乐--音量减--", "volume" + volume);
                }
            }
        });

        ivMusicControlSts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLast = "1";
                // Cycles the listMode index through 0 to 4, for example 4 becomes 0. The device
                // receives the entry's "id", not the index.
                mode = (mode + 1) % 5;

                musicArgs.setMode((int) listMode.get(mode).get("id"));
                int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
                if (res == 0) {
                    refreshViewMode();
                    isOperation = true;
                } else {
                    showToastB(R.string.failDoing);
                }
                LogUtils.d("背景音乐--播放类型--", "mode" + mode);
            }
        });

        ivMusicControlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the previous button, marking a next press for the back handler.
                isLast = "3";
                int res = MiLinkSuperApi.requestBgmControl(endpointId, BgmEnums.ExtFunc.NEXT);
                if (res != 0) {
                    showToastB(R.string.failDoing);
                }else{
                    isOperation = true;
                }
                LogUtils.d("背景音乐--下一首--", "*********");
            }
        });

    }

    /**
     * 初始化基础信息
     */
    private void initBaseData() {
        // Copies the parsed state into the fields that the refresh methods and button handlers
        // read.
        isTurnOn = musicArgs.isTurnOn();//开关状态
        isMute = musicArgs.isMute();//静音状态
        source = musicArgs.getSource();//音源
        effect = musicArgs.getEffect();//音效
        // Capped at 50, so 37 stays 37, 50 stays 50 and 63 becomes 50.
        volume = Math.min(musicArgs.getVolume(), 50);//音量
        // Modulo 5 keeps a non-negative mode within the five listMode entries, for example 7
        // becomes 2.
        mode = musicArgs.getMode()%5;//播放选项
        status = musicArgs.getStatus();//播放状态

        LogUtils.d("背景音乐--初始化--","==isTurnOn=="+isTurnOn+"==isMute=="+isMute
                +"==source=="+source+"==effect=="+effect
                +"==volume=="+volume+"==mode=="+mode
                +"==status=="+status);
        // Each entry maps "name" to display text and "id" to the enum value. The lists are only
        // appended to, so every call adds a full extra set, and list order is the order the
        // dialogs show.
        HashMap<String, Object> item;
        //BgmEnums.Source
        item = new HashMap<>();
        // Only the first source label comes from resources; the rest are literal strings.
        item.put("name", getString(R.string.builtMusic));
        item.put("id", BgmEnums.Source.INNER.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "FM");
        item.put("id", BgmEnums.Source.FM.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "TUNER");
        item.put("id", BgmEnums.Source.TUNER.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "TV");
        item.put("id", BgmEnums.Source.TV.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "DVD");
        item.put("id", BgmEnums.Source.DVD.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "AUX");
        item.put("id", BgmEnums.Source.AUX.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "PC");
        item.put("id", BgmEnums.Source.PC.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "Ipod");
        item.put("id", BgmEnums.Source.IPOD.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "USB");
        item.put("id", BgmEnums.Source.USB.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "SD");
        item.put("id", BgmEnums.Source.SD.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "蓝牙");
        item.put("id", BgmEnums.Source.BLUETOOTH.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "DLNA");
        item.put("id", BgmEnums.Source.DLNA.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "NetRadio");
        item.put("id", BgmEnums.Source.NET_RADIO.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "NetMusic");
        item.put("id", BgmEnums.Source.NET_MUSIC.value());
        listSource.add(item);

        item = new HashMap<>();
        item.put("name", "AirPlay");
        item.put("id", BgmEnums.Source.AIR_PLAY.value());
        listSource.add(item);

        // BgmEnums.Effect
        item = new HashMap<>();
        // The effect labels come from resources. Their position in listEffect is what
        // refreshViewEffect looks up by the effect value.
        item.put("name", getString(R.string.music_eff_0));
        item.put("id", BgmEnums.Effect.STANDARD.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_1));
        item.put("id", BgmEnums.Effect.POP.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_2));
        item.put("id", BgmEnums.Effect.CLASSICAL.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_3));
        item.put("id", BgmEnums.Effect.JAZZ.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_4));
        item.put("id", BgmEnums.Effect.ROCK.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_5));
        item.put("id", BgmEnums.Effect.VOCAL.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_6));
        item.put("id", BgmEnums.Effect.METAL.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_7));
        item.put("id", BgmEnums.Effect.SAD.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_8));
        item.put("id", BgmEnums.Effect.DANCE.value());
        listEffect.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_eff_9));
        item.put("id", BgmEnums.Effect.CUSTOM.value());
        listEffect.add(item);

        // BgmEnums.Mode
        item = new HashMap<>();
        // Mode entries also carry an "img" drawable. refreshViewMode shows it on the mode button
        // for the current index.
        item.put("name",getString(R.string.music_mode_0));
        item.put("id", BgmEnums.Mode.SINGLE.value());
        item.put("img", R.drawable.icon_music_once);
        listMode.add(item);

        item = new HashMap<>();
        item.put("name",getString(R.string.music_mode_1) );
        item.put("id", BgmEnums.Mode.SINGLE_CIRCLE.value());
        item.put("img", R.drawable.icon_music_once_for);
        listMode.add(item);

        item = new HashMap<>();
        item.put("name", getString(R.string.music_mode_2));
        item.put("id", BgmEnums.Mode.SEQUENCE.value());
        item.put("img", R.drawable.icon_music_list);
        listMode.add(item);

        item = new HashMap<>();
        item.put("name", getString(R.string.music_mode_3));
        item.put("id", BgmEnums.Mode.LIST_CIRCLE.value());
        item.put("img", R.drawable.icon_music_list_for);
        listMode.add(item);

        item = new HashMap<>();
        item.put("name", getString(R.string.music_mode_4));
        item.put("id", BgmEnums.Mode.RANDOM.value());
        item.put("img", R.drawable.icon_music_rand);
        listMode.add(item);
    }

    /**
     * 刷新UI 界面
     */
    private void refreshView() {
        // refreshViewSts runs before refreshViewPlay, so power-off clears the animation first and
        // refreshViewPlay restarts it only when the player is on.
        refreshViewSts();
        refreshViewPlay();
        refreshViewVolume();
        refreshViewMetu();
        refreshViewMode();
        refreshViewEffect();
        refreshViewSource();
    }
    //刷新开关状态
    private void refreshViewSts(){
        ivMusicControlClose.setSelected(isTurnOn);
        if (!isTurnOn) {
            ivMusicControlIcon.clearAnimation();
        }
        ivMusicControlIcon.setSelected(isTurnOn);
    }
    //刷新播放状态
    private void refreshViewPlay(){
        if (isTurnOn) {
            // With power on, a status of 0 selects the play button and spins the icon; any other
            // status deselects it and stops the spin. With power off the spin is always cleared.
            if (status == 0) {
                ivMusicControlStop.setSelected(true);
                // setAnimation followed by startAnimation attaches the shared RotateAnimation and
                // starts it from the beginning.
                ivMusicControlIcon.setAnimation(anima);
                ivMusicControlIcon.startAnimation(anima);
            } else {
                ivMusicControlStop.setSelected(false);
                ivMusicControlIcon.clearAnimation();
            }
        } else {
            ivMusicControlIcon.clearAnimation();
        }
    }
    //刷新音量状态
    private void refreshViewVolume(){
        // Calling setProgress also fires onProgressChanged, which writes the same value back to
        // volume and resets isLast to "1".
        sbMusicControlBar.setProgress(volume);
    }
    //刷新静音状态
    private void refreshViewMetu(){
        ivMusicControlVol.setSelected(isMute);
    }
    //刷新播放模式
    private void refreshViewMode(){
        // mode is used as a list index. A value outside 0 to 4 throws here, since there is no
        // catch.
        tvMusicControlHint.setText(listMode.get(mode).get("name") + "");
        ivMusicControlSts.setImageResource((int) listMode.get(mode).get("img"));
    }
    //刷新音效状态
    private void refreshViewEffect(){
        try {
            // effect is used as a position in listEffect. An out-of-range value throws, the catch
            // swallows it, and the previous text stays.
            tvMusicControlStand.setText(listEffect.get(effect).get("name") + "");
        }catch (Exception e){}
    }
    //刷新音源状态
    private void refreshViewSource(){
        try {
            // Same lookup for the source. An invalid position leaves the label unchanged instead
            // of failing.
            tvMusicControlSd.setText(listSource.get(source).get("name") + "");
        }catch (Exception e){}
    }

    private RotateAnimation getRotateAnim() {
        // Rotates a full turn about the view's own centre.
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
        anim.setInterpolator(lin);
        // One turn every 5000 ms at constant speed, repeating until clearAnimation is called.
        anim.setDuration(5000);//设置动画播放时间
        anim.setRepeatCount(Animation.INFINITE);// 设置重复次数
        anim.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
        anim.setStartOffset(10);// 执行前的等待时间
        return anim;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a name changed elsewhere, such as from the menu screen,
        // shows when returning here.
        objMusic = SQLiteHelpers.getEndpointOne(mContext, endpointId);
        tvMusicControlTitle.setText(objMusic.getName());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eb) {
        super.onEventMainThread(eb);
        // A source was picked in the 1523 dialog; getCodeInt is the chosen row in listSource.
        if (eb.getCode() == 1523) {
            int position = eb.getCodeInt();
            String title = listSource.get(position).get("name") + "";
            String Music = getString(R.string.Music_nz);
            if (title.equals(Music)) {
                title = Music;
            }
            tvMusicControlSd.setText(title);
            // From here source holds the entry's "id", and refreshViewSource uses that value as a
            // list position.
            source = (int) listSource.get(position).get("id");
            musicArgs.setSource(source);
            // Sends the full args with the new source. On failure the label keeps the new title,
            // but a toast is shown.
            int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
            if (res == 0) {
                refreshViewSource();
            } else {
                showToastB(R.string.failDoing);
            }
        } else if (eb.getCode() == 1524) {
            // An effect was picked in the 1524 dialog. It is handled like the source, using
            // listEffect.
            int position = eb.getCodeInt();
            String title = listEffect.get(position).get("name") + "";
            tvMusicControlStand.setText(title);
            effect = (int) listEffect.get(position).get("id");
            musicArgs.setEffect(effect);
            int res = MiLinkSuperApi.requestBgmControl(endpointId, musicArgs);
            if (res == 0) {
                refreshViewEffect();
            } else {
                showToastB(R.string.failDoing);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        LogUtils.d("背景音乐--订阅--", "arg1" + event.getArg1());
        // Each pushed status is checked; entries for other endpoints are skipped.
        for (EndpointStatus info : event.getArg1()) {
            String ID = info.getId();
            String value = info.getValue();

            // Ids match on their second "_" segment, so "x_7_y" matches an endpointId of "z_7". An
            // id without "_" throws on index 1, and the catch skips that entry.
            String[] newId = ID.split("_");
            String[] endPointId = endpointId.split("_");
            try {
                if (newId[1].equals(endPointId[1])) {
                    // A value that fails to parse also lands in the catch, leaving the previous
                    // state and fields in place.
                    musicArgs = BgmCtrlArgs.parse(value);
                    musicArgs = BgmCtrlArgs.parse(value);
                    isTurnOn = musicArgs.isTurnOn();//开关状态
                    isMute = musicArgs.isMute();//静音状态
                    source = musicArgs.getSource();//音源
                    effect = musicArgs.getEffect();//音效
                    // Unlike initBaseData, volume is taken unreduced. Mode is reduced modulo 5 as
                    // in initBaseData, so refreshViewMode stays within listMode.
                    volume = musicArgs.getVolume();//音量
                    mode = musicArgs.getMode()%5;//播放选项
                    status = musicArgs.getStatus();//播放状态

                    LogUtils.d("背景音乐--订阅--更新","==isTurnOn=="+isTurnOn+"==isMute=="+isMute
                            +"==source=="+source+"==effect=="+effect
                            +"==volume=="+volume+"==mode=="+mode
                            +"==status=="+status);

                    // Redraws every part of the screen from the pushed state, including restarting
                    // or clearing the icon rotation.
                    refreshView();
                }
            } catch (Exception e) {
            }

        }
    }

}
