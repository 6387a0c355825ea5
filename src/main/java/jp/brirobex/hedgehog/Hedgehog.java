/*
 * Hosts a cocos2d-x game activity and exposes static command methods that dispatch on a string
 * name to ads, analytics, sharing, leaderboards, a review prompt and an in-app web view. onCreate
 * must run first: it stores the activity in me and builds handler on the main thread, and every
 * static method relies on me. UI work is moved to the main thread either with runOnUiThread or
 * with a thread whose only job is to post to handler. Arguments are parked in static fields (gArg,
 * iArg, locationFeedScore, currentScore) so runnables and callbacks that run later can read them.
 * Lifecycle methods start and stop the icon loader, the web view, analytics and the bottom banner,
 * which is rebuilt on each onStart and removed on each onStop.
 */
package jp.brirobex.hedgehog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.metaps.Exchanger;
import com.metaps.ExchangerPreludeConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

import net.app_c.cloud.sdk.AppCCloud;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;

public class Hedgehog extends Cocos2dxActivity {
	/**
	 * The running activity, assigned at the end of onCreate; the static methods have no other way
	 * to reach views, resources or startActivity, so calling them before onCreate fails with a
	 * NullPointerException.
	 */
	static Cocos2dxActivity me = null;
	/**
	 * Last string argument given to doFunction; the showWeb runnable reads it later, so a newer
	 * call made before that runnable runs changes the URL it loads.
	 */
	static String gArg = null;
	/**
	 * Last int argument given to doFunctionInt, read later by the posted ranking runnable rather
	 * than captured.
	 */
	static int iArg = 0;
	/**
	 * Created lazily on the first showAdIcon call and reused afterwards; null means icons were
	 * never shown, and the lifecycle and hide paths then skip it.
	 */
	public static IconLoader<Integer> myIconLoader;
	/**
	 * Created in onCreate on the main thread, so runnables posted to it run on the UI thread and
	 * may build dialogs.
	 */
	static Handler handler = null;
	/**
	 * Only set by showWeb; until then the reflective onResume/onPause calls act on null.
	 */
	static WebView webview = null;
	/**
	 * Non-null exactly while a banner has been created and not yet torn down in onStop; showBanner
	 * and onStart use null to mean no banner exists.
	 */
	private static AdView adView = null;
	/**
	 * Kept so onStop can remove the banner from the same WindowManager it was added to.
	 */
	private static WindowManager wm;
	protected static GameFeatAppController gfAppController; 
	public static Facebook facebookObj;
	/**
	 * Score waiting for Facebook authorization; the listener reads it after authorize completes,
	 * and the sendFacebook parameter is not final, so the anonymous class cannot capture it.
	 */
	public static int locationFeedScore;
	/**
	 * Score waiting to be submitted after Google sign-in; -1 means none, and onSignInSucceeded
	 * submits only when the value is 0 or more.
	 */
	public static int currentScore = -1;
	private static AppCCloud appCCloud;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		gfAppController = new GameFeatAppController();
		
		// The inflated frame holds the ad icon cells and is layered over the GL view by
		// addContentView instead of replacing it.
		FrameLayout adFrame = (FrameLayout)getLayoutInflater().inflate(R.layout.activity_main, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        		ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        addContentView(adFrame, layoutParams);
        
        Exchanger.start(this, "YOUR_METAPS_APP_ID", 2, false);
        
		// ゲームフィーチャー初期化
		gfAppController.activateGF(this, false, false, false);
		
		//AppクラウドノDCM初期化
		appCCloud = new AppCCloud(this).start();
		appCCloud.Ad.initCutin();
		
        // The three icon cells stay hidden until showAdIcon makes them visible.
        findViewById(R.id.myCell1).setVisibility(View.GONE);
        findViewById(R.id.myCell2).setVisibility(View.GONE);
        findViewById(R.id.myCell3).setVisibility(View.GONE);
		
		// Assigned last, so me is null while the SDK setup above runs; none of those calls use the
		// static fields.
		me = this;
		handler = new Handler();
	}
	
	static {
        // Loads the native game library when the class initializes, before any activity code can
        // reach the engine.
        System.loadLibrary("cocos2dcpp");
	}
	
	@Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Hedgehog should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    /**
     * The gravity parameter is not read; every call shows the same three cells.
     */
    public static void showAdIcon(final int gravity){
    	me.runOnUiThread(new Runnable(){
			@Override
			public void run() {
		    	if(myIconLoader == null){
		    		// The loader is built only once; later calls attach the cells to the existing
		    		// loader again.
		    		myIconLoader = new IconLoader<Integer>("YOUR_ICON_MEDIA_CODE",me);
		    	}
		    	// Any exception, such as a failed IconCell cast, is swallowed, so the cells keep
		    	// whatever visibility they had.
		    	try{
        			((IconCell)me.findViewById(R.id.myCell1)).addToIconLoader(myIconLoader);
        			((IconCell)me.findViewById(R.id.myCell2)).addToIconLoader(myIconLoader);
        			((IconCell)me.findViewById(R.id.myCell3)).addToIconLoader(myIconLoader);
        			myIconLoader.startLoading();
		    		myIconLoader.setRefreshInterval(60);
        			me.findViewById(R.id.myCell1).setVisibility(View.VISIBLE);
        			me.findViewById(R.id.myCell2).setVisibility(View.VISIBLE);
        			me.findViewById(R.id.myCell3).setVisibility(View.VISIBLE);
		    	}catch(Exception e){}
			}
    	});
    }
    public static void hideAdIcon(){
    	me.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// With no loader there is nothing to stop, so hiding before any show does nothing.
				if(myIconLoader != null){
					try{
		    			myIconLoader.stopLoading();
        				((IconCell)me.findViewById(R.id.myCell1)).removeFromIconLoader();
        				((IconCell)me.findViewById(R.id.myCell2)).removeFromIconLoader();
        				((IconCell)me.findViewById(R.id.myCell3)).removeFromIconLoader();
		    			me.findViewById(R.id.myCell1).setVisibility(View.GONE);
		    			me.findViewById(R.id.myCell2).setVisibility(View.GONE);
		    			me.findViewById(R.id.myCell3).setVisibility(View.GONE);
		    		}catch(Exception e){}
				}
			}
    	});
    }
	@Override
	public void onResume(){
		super.onResume();
		if(myIconLoader != null)
			myIconLoader.startLoading();
		try{
			// Method.invoke on a null instance throws, so before showWeb runs this only prints a
			// stack trace and does not stop the resume.
			WebView.class.getMethod("onResume").invoke(webview);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onPause(){
		super.onPause();
		if(myIconLoader != null)
			myIconLoader.stopLoading();
		try{
			WebView.class.getMethod("onPause").invoke(webview);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStart(){
		super.onStart();
		// onCreate has already assigned me, because it always runs before onStart.
		EasyTracker.getInstance(me).activityStart(me);
		// Rebuilds the banner each time the activity becomes visible, because onStop destroys it
		// and clears adView.
		if(adView == null){
			Hedgehog.doFunction("showBanner","");
		}
	}
	
	@Override
	public void onStop(){
		super.onStop();
		EasyTracker.getInstance(me).activityStop(me);
		if(adView != null){
			// The view must be removed from the WindowManager before it is destroyed, or the
			// window would keep a dead view.
			wm.removeView(adView);
			adView.destroy();
			// Clearing the field lets onStart and showBanner create a fresh banner.
			adView = null;
		}
	}

	@Override
	public void onDestroy(){
		if(adView != null)
			adView.destroy();
		// Releases the AppC Cloud session started in onCreate before the activity itself is torn
		// down.
		appCCloud.finish();
		super.onDestroy();
	}

	/**
	 * Only the gfRankingSend command is handled; other names only overwrite iArg.
	 */
	public static void doFunctionInt(String funcType, int arg) {
		iArg = arg;
		/* 
		 * for GooglePlay ranking
		*/
		if(funcType.equals("gfRankingSend")){
			// The thread does nothing but post to handler, so the body below runs on the UI thread
			// and reads iArg as it stands at that moment.
			new Thread(new Runnable(){
				public void run() {
					handler.post(new Runnable() {
						public void run() {
							if(me.mHelper.isSignedIn()){
								Games.Leaderboards.submitScore(me.mHelper.getApiClient(), me.getString(R.string.lb_id), iArg);
								
								Cocos2dxHandler.DialogMessage dialogMessage = new Cocos2dxHandler.DialogMessage("Your score was submitted!","Do you check in the google game services ?");
						    	
						        new AlertDialog.Builder(me)
							         .setTitle(dialogMessage.titile)
							         .setMessage(dialogMessage.message)
							         .setPositiveButton("Yes!", new DialogInterface.OnClickListener() {
							         		public void onClick(DialogInterface dialog, int which) {
							        	 		me.startActivityForResult(
							        	 				Games.Leaderboards.getAllLeaderboardsIntent(me.mHelper.getApiClient()),
							        	 				5001);
							         		}
							         })
							         .setNegativeButton("No", new DialogInterface.OnClickListener() {
							         		public void onClick(DialogInterface dialog, int which) {
							         			// Do nothin'
							         		}
							         })
							         .create()
							         .show();
							}else{
								// Not signed in: the score is parked and onSignInSucceeded submits
								// it once sign-in works. A score of 0 is stored and later
								// submitted, while a negative one such as -5 is read there as no
								// score, so only the leaderboards open.
								currentScore = iArg;
								me.mHelper.beginUserInitiatedSignIn();
							}
						}
					});
				}
			}).start();
		}
	}
	
	/**
	 * Returns 1 when the device language is Japanese and 0 for anything else, including unknown
	 * command names; for example, language "ja" gives 1 and "en" gives 0.
	 */
	public static int doIntFunction(String funcType, String arg) {
		int ret = 0;
		if (funcType.equals("locale")) {
			String myLocale = me.getResources().getConfiguration().locale.getLanguage();
			if(myLocale.equals("ja") || myLocale.equals("ja_JP")) ret = 1;
		}
		return ret;
	}
	/**
	 * Each command is tested by its own if, and the names are distinct, so at most one branch runs
	 * for a call.
	 */
	public static void doFunction(String funcType, String arg) {
		gArg = arg;
		Log.v("arg",arg);
		if(funcType.equals("tracker")){
			EasyTracker.getInstance(me).activityStart(me);
			Tracker v3EasyTracker = EasyTracker.getInstance(me);
			v3EasyTracker.set("&cd", arg);
			v3EasyTracker.send(MapBuilder.createAppView().build());
		}
		/* 
		 * for Twitter
		 */
		if(funcType.equals("sendTwitter")){
			// Integer.parseInt throws NumberFormatException for a non-numeric arg, and nothing
			// here catches it, so it reaches the caller.
			sendTwitter(Integer.parseInt(arg));
		}
		/* 
		 * for Line
		 */
		if(funcType.equals("sendLine")){
			sendLine(Integer.parseInt(arg));
		}
		/* 
		 * for Facebook
		 */
		if(funcType.equals("sendFacebook")){
			sendFacebook(Integer.parseInt(arg));
		}

		/* 
		 * for GameFeature
		*/
		if(funcType.equals("gfIconShow")){
			// Any value other than top, center or bottom shows nothing.
			if(arg.equals("top"))
				showAdIcon(Gravity.TOP);
			else if(arg.equals("center"))
				showAdIcon(Gravity.CENTER);
			else if(arg.equals("bottom"))
				showAdIcon(Gravity.BOTTOM);
		}
		if(funcType.equals("gfIconHide")){
			hideAdIcon();
		}
		
		/* 
		 * for GooglePlay ranking
		*/
		if(funcType.equals("gfRankingShow")){
			new Thread(new Runnable(){
				public void run() {
					handler.post(new Runnable() {
						public void run() {
							if(me.mHelper.isSignedIn()){
						        
								me.startActivityForResult(
		        	 				Games.Leaderboards.getAllLeaderboardsIntent(me.mHelper.getApiClient()),
		        	 				5001);
							}else{
								
								Cocos2dxHandler.DialogMessage dialogMessage = new Cocos2dxHandler.DialogMessage("Ranking","You need the sign-in to the google+. ");

						        new AlertDialog.Builder(me)
						         .setTitle(dialogMessage.titile)
						         .setMessage(dialogMessage.message)
						         .setPositiveButton("SignIn", new DialogInterface.OnClickListener() {
						         		public void onClick(DialogInterface dialog, int which) {
							         		// Clearing any parked score makes onSignInSucceeded
							         		// open the leaderboards instead of submitting.
							         		currentScore = -1;
						         			me.mHelper.beginUserInitiatedSignIn();
						         		}
						         })
						         .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						         		public void onClick(DialogInterface dialog, int which) {
						         			// Do nothin'
						         		}
						         })
						         .create()
						         .show();
							}
						}
					});
				}
			}).start();
		}
		if(funcType.equals("gfAppli")){
			gfAppController.show(me);
		}
		if(funcType.equals("gfCutin")){
			me.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					Exchanger.showFullScreen(me, null, false);
				}
			});
		}
		if(funcType.equals("exchangerHide")){
			// Runs on the caller's thread, unlike exchangerShow, which builds its prelude on the
			// UI thread.
			Exchanger.dismissPrelude();
		}
		if(funcType.equals("exchangerShow")){
			me.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					ExchangerPreludeConfig config = new ExchangerPreludeConfig();
					config.setIconSize(70);
					config.setPosition(Gravity.TOP | Gravity.RIGHT);
					Exchanger.showPrelude(me, null, config);
				}
			});
		}
		if(funcType.equals("gfFinish")){
			me.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// Ends the cut-in prepared by initCutin in onCreate.
					appCCloud.Ad.callCutinFinish();
				}
			});
		}
		
		if(funcType.equals("launchUrl")){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(arg));
			me.startActivity(i);
		}

		/* 
		 * for ADMOB(Banner)
		*/
		if(funcType.equals("showBanner")&&(adView == null)){
			me.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					adView = new AdView(me);

					// Locale.equals needs an exact match, so only ja_JP and plain ja get the
					// Japanese ad unit, and other Japanese variants get the English one.
					if(me.getResources().getConfiguration().locale.equals(Locale.JAPAN) ||
						me.getResources().getConfiguration().locale.equals(Locale.JAPANESE)){
						adView.setAdUnitId(me.getString(R.string.admob_pub_id));
					}else{
						adView.setAdUnitId(me.getString(R.string.admob_pub_id_en));
					}
					
					adView.setAdSize(AdSize.BANNER);

					WindowManager.LayoutParams params = new WindowManager.LayoutParams();
					// CENTER_VERTICAL (0x10) ORed with BOTTOM (0x50) gives 0x50, so the banner
					// sits at the bottom, centred horizontally.
					params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL | Gravity.BOTTOM;
					params.x = 0;
					params.y = 0;
					params.width = WindowManager.LayoutParams.WRAP_CONTENT;
					params.height = WindowManager.LayoutParams.WRAP_CONTENT;
					params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
					// NOT_FOCUSABLE and NOT_TOUCH_MODAL let touches outside the banner reach the
					// game window below.
					params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
								 |  WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
								 |  WindowManager.LayoutParams.FLAG_FULLSCREEN;

					wm = (WindowManager)me.getSystemService(WINDOW_SERVICE);
					wm.addView(adView,params);

    				AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
				}
			});
		}
		
		/*
		 * for GooglePlay Review
		 */
		if(funcType.equals("showReview")){
			new Thread(new Runnable(){
				public void run() {
					handler.post(new Runnable() {
						public void run() {
							Cocos2dxHandler.DialogMessage dialogMessage;
							if(me.getResources().getConfiguration().locale.equals(Locale.JAPAN) ||
								me.getResources().getConfiguration().locale.equals(Locale.JAPANESE)){
								
								dialogMessage = new Cocos2dxHandler.DialogMessage("Thank You!","'崖の上からヘッホ'をプレイして頂きありがとうございます。よろしければ、レビューをいただけると幸いです！Please Review!");
							}else{
								dialogMessage = new Cocos2dxHandler.DialogMessage("Thank You!","Thank you for playing 'Rolling down hedgehog'！Please review this game!");
							}
					    	

					        new AlertDialog.Builder(me)
					         .setTitle(dialogMessage.titile)
					         .setMessage(dialogMessage.message)
					         .setPositiveButton("OK", new DialogInterface.OnClickListener() {
					         		public void onClick(DialogInterface dialog, int which) {
					     		        // The market scheme opens this app's store page.
					     		        Uri uri = Uri.parse("market://details?id=jp.brirobex.hedgehog");
									    Intent i = new Intent(Intent.ACTION_VIEW, uri);
									    me.startActivity(i);
					         		}
					         })
					         .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					         		public void onClick(DialogInterface dialog, int which) {
					         			// Do nothin'
					         		}
					         })
					         .create()
					         .show();
						}
					});
				}
			}).start();
		}
		
		/*
		 * for WebView
		 */
		if(funcType.equals("showWeb")){
			new Thread(new Runnable(){
				public void run() {
					handler.post(new Runnable() {
						@SuppressLint("SetJavaScriptEnabled")
						public void run() {
							try{
								// A new WebView is built on each call and replaces the one held in
								// webview.
								webview = new WebView(me);
								webview.clearCache(true);
								webview.getSettings().setJavaScriptEnabled(true);
								webview.getSettings().setPluginState(WebSettings.PluginState.ON);
								webview.setWebViewClient(new WebViewClient() {
									@Override
									public boolean shouldOverrideUrlLoading(WebView view, String url){
										// Returning false keeps link navigation inside this
										// WebView instead of handing it to another app.
										return false;
									}
								});
								
								webview.loadUrl(gArg);
								
								ViewGroup parent = (ViewGroup)webview.getParent();
					            if (parent != null) {
					                parent.removeView(webview);
					            }
								
					            
					            // setContentView replaces the whole activity content, so the game
					            // surface and the ad frame are no longer shown.
					            me.setContentView(webview,new ViewGroup.LayoutParams(
		                                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT ));
							}catch(Exception e){}
						}
					});
				}
			}).start();
		}


    }
    
    public static void sendTwitter(int locationScore){
    	String mTweet = "";
    	try {
    		// A score of 0 or less leaves the score out of the text. With 120, the text is the
    		// encoded title, then 120 and the encoded score phrase, then the encoded title
    		// message, and then the encoded URL goes in the url parameter.
    		if(locationScore <= 0){
				mTweet = "https://twitter.com/intent/tweet?text="
				+ URLEncoder.encode(me.getString(R.string.feed_play_title), "UTF-8")
				+ URLEncoder.encode(me.getString(R.string.feed_play_message_title), "UTF-8")
				+ "+&url=" + URLEncoder.encode(me.getString(R.string.feed_play_url), "UTF-8");
    		}else{
    			mTweet = "https://twitter.com/intent/tweet?text="
    			+ URLEncoder.encode(me.getString(R.string.feed_play_title), "UTF-8")
    			+ locationScore + URLEncoder.encode(me.getString(R.string.feed_play_message_score), "UTF-8")
    			+ URLEncoder.encode(me.getString(R.string.feed_play_message_title), "UTF-8")
    			+ "+&url=" + URLEncoder.encode(me.getString(R.string.feed_play_url), "UTF-8");
    		}
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mTweet));
    		me.startActivity(intent);
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    }
    
    public static void sendLine(int locationScore){
		try{
			String appId = "jp.naver.line.android";
			// getApplicationInfo throws NameNotFoundException when the LINE package is absent,
			// which sends control to the toast instead of startActivity.
			me.getPackageManager().getApplicationInfo(appId, PackageManager.GET_META_DATA);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			if(locationScore <= 0){
				// Pieces are URL-encoded one by one and joined with a literal +, which the URL
				// decodes as a space.
				intent.setData(Uri.parse("line://msg/text/" 
					+ URLEncoder.encode(me.getString(R.string.feed_play_title)) + "+" + URLEncoder.encode(me.getString(R.string.feed_play_message_title)) + "+" + URLEncoder.encode(me.getString(R.string.feed_play_url))));
			}else{
				intent.setData(Uri.parse("line://msg/text/" 
					+ URLEncoder.encode(me.getString(R.string.feed_play_title)) + "+" + locationScore + URLEncoder.encode(me.getString(R.string.feed_play_message_score))+ "+" + URLEncoder.encode(me.getString(R.string.feed_play_message_title)) + "+" + URLEncoder.encode(me.getString(R.string.feed_play_url))));
			}
			me.startActivity(intent);
		} catch (PackageManager.NameNotFoundException e) {
	        Toast.makeText(me, "LINE not found!", Toast.LENGTH_SHORT).show();
		}
    }
    
    public static void sendFacebook(int locationScore) {
		locationFeedScore = locationScore;
		me.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// A new Facebook object is made on each call; PostDialog is reached only from
				// onComplete of authorize, so when isSessionValid returns true nothing is posted.
				facebookObj = new Facebook("YOUR_FACEBOOK_APP_ID");
				if(!facebookObj.isSessionValid()){
					facebookObj.authorize(me, new String[]{"publish_stream"},new Facebook.DialogListener() {
						@Override
						public void onComplete(Bundle values) {
							// 認証が成功した場合の処理
							PostDialog(locationFeedScore);//認証成功したので投稿処理
						}
			
						@Override
						public void onFacebookError(FacebookError e) {
							// 認証中にエラーが発生した場合の処理
							Toast.makeText(me, "FacebookError!", Toast.LENGTH_SHORT).show();
						}
			
						@Override
						public void onError(DialogError e) {
							Toast.makeText(me, "Error!", Toast.LENGTH_SHORT).show();
						}
			
						@Override
						public void onCancel() {
							// 認証ダイアログを閉じた場合の処理
							Toast.makeText(me, "Cancel!", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
    }

    /**
     * Uses facebookObj, so it must run after sendFacebook has created it.
     */
    public static void PostDialog(int locationScore){
        Bundle params = new Bundle();
        params.putString("link", me.getString(R.string.feed_play_url));
        params.putString("name", me.getString(R.string.feed_play_title));
        params.putString("caption", me.getString(R.string.feed_play_caption));
        params.putString("description", me.getString(R.string.feed_play_description));
        if(locationScore <= 0){
        	params.putString("message",me.getString(R.string.feed_play_message_title));
        }else{
        	// With a score of 120 the message is 120, the score phrase, a literal + and the title
        	// message; 0 or less uses only the title message.
        	params.putString("message",locationScore + me.getString(R.string.feed_play_message_score) + "+" + me.getString(R.string.feed_play_message_title));
        }
        facebookObj.dialog(me, "feed", params, new Facebook.DialogListener() {
            public void onFacebookError(FacebookError e) {
            }
    
            public void onError(DialogError e) {
            }
    
            public void onComplete(Bundle values) {
            }
    
            public void onCancel() {
            }
        });
    }
    /*
     * Facebook call back
     */
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 32665:
				// The authorization started in sendFacebook returns its result with this request
				// code; facebookObj was set there before authorize ran.
				facebookObj.authorizeCallback(requestCode, resultCode, data);
				break;
		}
	}

	/*
	 * GooglePlay call back
	 */
	@Override
    public void onSignInFailed() {
    }
    
    @Override
    public void onSignInSucceeded() {
		// A score of 0 or more was stored by gfRankingSend before sign-in. It is submitted once, and
		// then the user is asked about the leaderboards. Otherwise the leaderboards open directly.
		if(currentScore >= 0){
			Games.Leaderboards.submitScore(me.mHelper.getApiClient(), me.getString(R.string.lb_id), currentScore);
			// Resetting the field means a later sign-in will not submit the same score again.
			currentScore = -1;

			// Same pattern as the ranking commands: the thread only posts, so the dialog is built
			// on the UI thread.
			new Thread(new Runnable(){
				public void run() {
					handler.post(new Runnable() {
						public void run() {
							Cocos2dxHandler.DialogMessage dialogMessage = new Cocos2dxHandler.DialogMessage("Your score was submitted!","Do you check in the google+ ?");
					    	

					        new AlertDialog.Builder(me)
					         .setTitle(dialogMessage.titile)
					         .setMessage(dialogMessage.message)
					         .setPositiveButton("Yes!", new DialogInterface.OnClickListener() {
					         		public void onClick(DialogInterface dialog, int which) {
					     		        me.startActivityForResult(
					     		         	Games.Leaderboards.getAllLeaderboardsIntent(me.mHelper.getApiClient()),
					     		        	5001);
					         		}
					         })
					         .setNegativeButton("No", new DialogInterface.OnClickListener() {
					         		public void onClick(DialogInterface dialog, int which) {
					         			// Do nothin'
					         		}
					         })
					         .create()
					         .show();
						}
					});
				}
			}).start();
			
			
		}else{
	        // Reached after a sign-in started by gfRankingShow, which cleared currentScore to -1.
	        me.startActivityForResult(
	         	Games.Leaderboards.getAllLeaderboardsIntent(me.mHelper.getApiClient()),
	         	5001);
		}
    }

}
