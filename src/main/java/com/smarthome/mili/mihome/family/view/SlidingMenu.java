/*
 * Turns a HorizontalScrollView into a swipe-open side menu. Its single LinearLayout child holds
 * the menu as its first child and the content as its second. The first onMeasure sizes the menu
 * and stretches the content to full screen width. onLayout then scrolls the menu out of view.
 * Drags are captured by onInterceptTouchEvent only for clear horizontal swipes, and on release
 * onTouchEvent snaps fully open or shut and reports the new state to isOpenChangeListion.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SlidingMenu extends HorizontalScrollView {
	
	/**
	 * 父容器的布局文件
	 */
	private LinearLayout mWapper;
	/**
	 * 菜单的容器
	 */
	private ViewGroup mMenu;
	/**
	 * 菜单的内容的容器
	 */
	private ViewGroup mContent;
	/**
	 * 菜单的宽度
	 */

	private int mMenuWidth;
	/**
	 * 屏幕的宽度
	 */
	private int mScreenWdith;
	/**
	 * 菜单与右侧的边距 ,单位px
	 */
	private int mMenuRightPidding =250;
	
	/**
	 * Guards the one-time child lookup and resizing in onMeasure so later measure passes keep the
	 * widths already set.
	 */
	private boolean once;
	
	//是否打开
	private boolean  isOPen;
	
	//判断是否顶部
	private boolean isTop = true;
	//滑动的方向
	
	private int direction = 0;
	
	
	
	/**
	 * 在代码中创建时调用此方法
	 */
	public SlidingMenu(Context context) {
		this(context, null);
	}

	/**
	 * 带默认样式的构造方法，获取屏幕宽度
	 */
	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// 2、创建一个容器来装显示窗口的高宽
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		// 3、获取屏幕的宽度
		mScreenWdith = outMetrics.widthPixels;
		// Menu width becomes screen width minus this padding, so it is always 250 px when built
		// through the two- or three-argument constructor.
		mMenuRightPidding = mScreenWdith - 250;
		
		
	}

	/**
	 * 从布局文件加载时调用此方法
	 */
	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	
	/**
	 * 当加载完成
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		//调用该方法可以消除滑动的阴影效果
		this.setOverScrollMode(OVER_SCROLL_NEVER);
		
	}
	
	
	/**
	 * 系统的宽度和高度都是在此方法中测量的
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	
		// Widths are written into the children's layout params before super.onMeasure so this
		// measure pass already uses them.
		if(!once){
			
			mWapper = (LinearLayout) getChildAt(0);
			//下面由两部分组成，第一部分是菜单的部分，第二部分是内容型的部分
			mMenu = (ViewGroup) mWapper.getChildAt(0);
			mContent = (ViewGroup) mWapper.getChildAt(1);
			
			//1、获取菜单的宽度和布局参数
			ViewGroup.LayoutParams layoutParms =  mMenu.getLayoutParams();
			layoutParms.width = mScreenWdith - mMenuRightPidding;
			//获知菜单的宽度
			mMenuWidth = layoutParms.width;
			
			//2、获取内容的宽度和高度的参数
			layoutParms = mContent.getLayoutParams();
			//强制设置内容的大小是全屏
			layoutParms.width = mScreenWdith;
			
		
			
			once = true;
			
		}
		
		
		
		
		
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		
		
	}
	
	//是否需要重新设置位置
	/**
	 * View设置完宽高和子View的孩子的位置都确定的时候回调该方法。
	 * Called from layout when this view should assign a size and position to each of its children.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
	
		super.onLayout(changed, l, t, r, b);
		// Scrolling right by the menu width hides the menu so the content fills the screen at the
		// first layout; later layout changes keep an open menu open, so isOPen stays true.
		if(changed){
			//默认界面当界面布局窗口的时候可见部分。隐藏掉左侧的菜单界面。将菜单来隐藏掉。
			this.scrollTo(isOPen ? 0 : mMenuWidth, 0);
		}
		
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			//滚动的位置
			int scrollx =  getScrollX();
			// Snaps by half the menu width, e.g. with a 250 px menu, releasing at scrollX 125 or
			// more closes it and anything less opens it.
			if(scrollx >= mMenuWidth/2){
				//A、可以使用smoothScrollTo当scrollTo会出现一闪而过的bug
			   smoothScrollTo(mMenuWidth,0);
				isOPen = false;
			}else{
				smoothScrollTo(0, 0);
				isOPen =true;
			}
			//通知控件来发生改变。
			if(openChangeListion != null){
				openChangeListion.onChangeListion(isOPen);
			}
			// Consuming UP keeps the superclass from running its own fling after the snap.
			return true;
		}
		
		
		return super.onTouchEvent(ev);
	}
	
	
	/**
	 * 打开菜单
	 */
	public void openMenu() {
		// Programmatic open and close skip the listener, which only hears about changes made by a
		// finger release.
		if(isOPen) return;
		this.smoothScrollTo(0,0);
		isOPen = true;
	}
	
	
	
	/**
	 * 关闭菜单
	 */
	public void closeMenu() {
		if(!isOPen) return;
		this.smoothScrollTo(mMenuWidth, 0);
		isOPen = false;
	}
	/**
	 * Unlike closeMenu this scrolls shut even when isOPen is already false, e.g. to re-sync the
	 * scroll position with the flag.
	 */
	public void closeMenu1() {
		this.smoothScrollTo(mMenuWidth, 0);
		isOPen = false;
	}
	
	
	/**
	 * 切换菜单的打开与关闭
	 */
	public void toggle() {
		if(isOPen){
			closeMenu();
		}else{
			openMenu();
		}
	}
	
	public boolean getState(){
		return isOPen;
	}
	
	
	//拦截事件  如果要试用ontouch事件必须保持拦截事件是true
	private float x2;
	private float y2;
	private float lastX;
	private float lastY;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// DOWN is not intercepted here, so children still get taps; the decision is made on MOVE
		// from the distance since DOWN.
		boolean isIntercept = super.onInterceptTouchEvent(ev);
		int action = ev.getAction();
		switch(action){
		case MotionEvent.ACTION_DOWN:
			 lastX = ev.getX();
			 lastY = ev.getY();

			 
			break;
			
		case MotionEvent.ACTION_MOVE:
			x2 = ev.getX();
			y2=ev.getY();
			
			
			float xDis = Math.abs( x2 - lastX );
			float yDis = Math.abs( y2 - lastY );
			
			// A move under 50 px horizontally, or more vertical than horizontal, is left to the
			// child.
			if(xDis < 50 || yDis > xDis ){
				return false;
			}
			
			// Steals the gesture only for a swipe toward the other state: left while open, or
			// right while closed and isTop is true.
			if(isOPen &&( lastX-x2)> 2 ){
				isIntercept = true;

			}else if(!isOPen&&( x2 - lastX)>2 && isTop){
				
				isIntercept = true;

				
				
			}else{
				isIntercept =false;
			}
			
			break;
		
		
		}
		return isIntercept;
		
		
	}
	
	
	public boolean isTop(){
		
		return isTop;
	}
	
	/**
	 * Set from outside; while false, a right swipe never opens the closed menu by touch.
	 */
	public void setTop(boolean isTop){
		
		this.isTop = isTop;
	}
	
	
	
	
	
	/**
	 * Called with the new open state after each finger release, not after openMenu, closeMenu or
	 * toggle.
	 */
	public interface isOpenChangeListion{
	 void onChangeListion(boolean isOpen);
	}
	
    private isOpenChangeListion  openChangeListion;
	public static  boolean isIntercept;
	
	public void setOnOpenChangeListion(isOpenChangeListion listion){
		this.openChangeListion = listion;
	}
	
	
	
	
 
	
	

}
