/*
 * Runs a picture-word app with two screens: a grid of category tiles (3 columns by 4 rows), and,
 * for the chosen category, a swipeable pager of word cards that speak the word and, for some
 * words, play an extra effect sound. A tile tap is mapped to a group number from 1 to 11.
 * selectCategory then points the shared currentItems, currentSound and currentColors at that
 * group's lists and SoundPool, and showWordPager builds a WordPagerAdapter that reads them by page
 * position. Home, back and the last three tiles may pass through an interstitial ad, whose
 * shown-callback runs afterAdRunnable to switch screens according to adTarget. Two preference
 * files, CHOICE and SCORE, hold counters and flags that decide whether ads run, when the rating
 * dialog opens on back, and what the promo and rating buttons record. onCreate must run
 * initResources before the build methods, and selectCategory must run before showWordPager.
 */
package com.valdelia.firstwordsforbaby;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends FragmentActivity
{
	/**
	 * Word lists for groups 1–11, in the order selectCategory maps them. They are static, so they
	 * outlive one activity instance, and initResources replaces them with fresh empty lists on
	 * every onCreate before initItems runs.
	 */
	public static ArrayList<WordSound> petItems;
	public static ArrayList<WordSound> sleepingItems;
	public static ArrayList<WordSound> vehicleItems;
	public static ArrayList<WordSound> whatItems;
	public static ArrayList<WordSound> clothesItems;
	public static ArrayList<WordSound> farmItems;
	public static ArrayList<WordSound> foodItems;
	public static ArrayList<WordSound> parkItems;
	public static ArrayList<WordSound> eatingItems;
	public static ArrayList<WordSound> bathItems;
	public static ArrayList<WordSound> toyItems;
	
	/**
	 * Set only by selectCategory to one of the lists above. The pager adapter, playWord and
	 * onPageSelected all read it, so it must be set before showWordPager builds a pager.
	 */
	public static ArrayList<WordSound> currentItems;
	/**
	 * One pool per category, each created in initResources with room for one stream. Effect sound
	 * IDs are valid only in the pool that loaded them.
	 */
	public static SoundPool petSoundPool;
	public static SoundPool bedroomSoundPool;
	public static SoundPool vehicleSoundPool;
	public static SoundPool actionSoundPool;
	public static SoundPool clothesSoundPool;
	public static SoundPool farmSoundPool;
	public static SoundPool foodSoundPool;
	public static SoundPool parkSoundPool;
	public static SoundPool mealSoundPool;
	public static SoundPool bathSoundPool;
	public static SoundPool toySoundPool;
	
	/**
	 * Pool of the selected category. playWord and playSoundEffect both play through it, and home
	 * and back stop currentStreamId on it, so a sound must live in this pool to be played or
	 * stopped here.
	 */
	public static SoundPool currentSound;
	public static SoundPool spareSound;
	
	/**
	 * One color resource ID per word, in the same order as the matching word list. instantiateItem
	 * indexes both lists with the same page position, so each color list must be exactly as long
	 * as its word list.
	 */
	public static ArrayList<Integer> petColors;
	public static ArrayList<Integer> sleepingColors;
	public static ArrayList<Integer> vehicleColors;
	public static ArrayList<Integer> whatColors;
	public static ArrayList<Integer> clothesColors;
	public static ArrayList<Integer> farmColors;
	public static ArrayList<Integer> foodColors;
	public static ArrayList<Integer> parkColors;
	public static ArrayList<Integer> eatingColors;
	public static ArrayList<Integer> bathColors;
	public static ArrayList<Integer> toyColors;
	
	/**
	 * Chosen by selectCategory together with currentItems, so the two lists always come from the
	 * same group.
	 */
	public static ArrayList<Integer> currentColors;
	
	/**
	 * Loaded from R.array.group_array. showWordPager reads it with selectedGroup-1, so entry 0
	 * titles group 1 and the array needs at least eleven entries.
	 */
	public static String[] groupNames;
	
	//Sound ids
	int catSoundId;
	int kittenSoundId;
	int dogSoundId;
	int puppySoundId;
	int parrotSoundId;
	int rabbitSoundId;
	int hamsterSoundId;
	
	int clockSoundId;
	
	/**
	 * The vehicle IDs below come from vehicleSoundPool, which selectCategory(3) makes
	 * currentSound, so playSoundEffect only plays them while group 3 is selected.
	 */
	int airplaneSoundId;
	int busSoundId;
	int boatSoundId;
	int carSoundId;
	int diggerSoundId;
	int firetruckSoundId;
	int motorcycleSoundId;
	int tractorSoundId;
	int trainSoundId;
	int truckSoundId;
	
	/**
	 * Tile drawables in grid order. Cell k of the grid shows index k, index 4 is the tile that
	 * onGridTouch ignores, and onCreate swaps indices 9–11 for ad-marked images while ads are
	 * active.
	 */
	public int[] itemImages;
	/**
	 * These two counts size both itemViews and the GridLayout. The flat cell index column*rows+row
	 * drives both the image shown and the category chosen, so changing them reshuffles which tile
	 * opens which group.
	 */
	public int columns=3;
	public int rows=4;
	
	/**
	 * Raw pixel size read once in onCreate. Nearly every layout size in the build methods is a
	 * fraction of these two values.
	 */
	int screenHeight;
	int screenWidth;
	/**
	 * Filled in onCreate. Its density converts the 50 and 90 dp banner heights to pixels in both
	 * build methods.
	 */
	DisplayMetrics displayMetrics;
	Typeface typeface;

	/**
	 * Indexed [i][j] by the loop counters of buildWordGrid; itemViews[2][1] is flat cell 2*4+1 =
	 * 9.
	 */
	public ImageView[][] itemViews;
	public GridLayout itemGrid;
	int cryingSoundId;
	int laughingSoundId;
	int talkingSoundId;

	int chickSoundId;
	int cowSoundId;
	int donkeySoundId;
	int duckSoundId;
	int ducklingSoundId;
	int goatSoundId;
	int henSoundId;
	int horseSoundId;
	int lambSoundId;
	int sheepSoundId;

	int frogSoundId;
	int xylophoneSoundId;
	int rattleSoundId;
	
	/**
	 * Stream from the most recent play call; home and back stop only this one stream.
	 */
	int currentStreamId;

	/**
	 * Delay before showWordPager plays the first word.
	 */
	int animDelayMs = 500;

	public Animation shakeAnim;
	public Animation scaleAnim;
	public Animation clockwiseAnim;
	public Animation dropAnim;
	public Animation dropBounceAnim;
	public Animation bounceAnim;
	public Animation shake2Anim;
	public Animation clockwise2Anim;
	/**
	 * initResources fills randomAnims slots 0–5 and visibleAnims slots 0–1; playRandomAnimation
	 * picks from one array or the other.
	 */
	public Animation[] randomAnims;
	public Animation[] visibleAnims;
	
	/**
	 * Container of the word screen. showGrid and showWordPager show it and itemGrid in turn, never
	 * both at once.
	 */
	ViewGroup homeLayout;
	
	PagerAdapter pagerAdapter;
	ViewPager wordPager;
	ImageView homeButton;
	ImageView buyButton;
	ImageView playButton;
	ImageView soundToggle;
	ImageView leftArrow;
	ImageView rightArrow;
	TextView titleText;
	
	View bottomBar;
	
	boolean muted;
	
	AdView adView;
	RelativeLayout adLayout;
	
	/**
	 * 0 while the grid is up, 1 while the word pager is up; onBackPressed branches on it.
	 */
	int screenState=0;
	
	/**
	 * Created during construction on the thread that builds the activity; afterAdRunnable and
	 * playFirstWordRunnable are posted to it.
	 */
	Handler handler=new Handler();
	
	public boolean isTablet=false;
	
	/**
	 * Height over width, for example 1920/1080 ≈ 1.78. showGrid, buildWordGrid and onCreate
	 * compare it with 1.6.
	 */
	double aspectRatio;
	
	//Ad related
	int adTarget=0;
	/**
	 * The switch runs 100 ms after the ad appears, so the new screen is already in place when the
	 * ad is closed.
	 */
	int adDelayMs=100;
	/**
	 * Unit ID used by every interstitial load.
	 */
	final String adUnitId="YOUR_FULLSCREEN_AD_UNIT_ID";

	/**
	 * Assigned only in buildPromoDialog. While it is null, back on the grid goes down the
	 * rating-prompt path instead.
	 */
	Dialog promoDialog;
	
	/**
	 * Used as both width and height of the promo window; see buildPromoDialog for why a square
	 * fits.
	 */
	int promoDialogWidth;
	
	/**
	 * Set in buildRateDialog and applied to the window after each show in onBackPressed, together
	 * with rateDialogHeight.
	 */
	int rateDialogWidth;
	
	int rateDialogHeight;
	
	Dialog rateDialog;
	
	/**
	 * Minimum PLAY_COUNT before back on the grid may open the rating dialog; with 2, the second
	 * launch is the first eligible one.
	 */
	int ratePromptThreshold=2;

	/**
	 * Every preference getter and setter reassigns this to either the CHOICE or the SCORE file, so
	 * its value only reflects the last call and should not be relied on elsewhere.
	 */
	SharedPreferences prefs;
	
	/**
	 * Created near the end of onCreate; onActivityResult, onDestroy and the remove-ads dialog use
	 * it.
	 */
	BillingHelper billingHelper;
	
	/**
	 * Set in onCreate from CODE. It stops ad loading and showing, hides the banner and buy button,
	 * and keeps the plain tile images.
	 */
	public Boolean removedAds=false;
	/**
	 * Read only in buildHomeLayout, where it hides the buy button as removedAds does.
	 */
	public Boolean buyHidden=false;
	
	ImageView star1;
	ImageView star2;
	ImageView star3;
	ImageView star4;
	ImageView star5;
	
	/**
	 * Group number 1–11 chosen on the grid. It picks the title, the effect sounds and the duck
	 * special case.
	 */
	int selectedGroup;
	
	/**
	 * 0 means no star picked yet; the yes button ignores touches until a star is chosen.
	 */
	int selectedStars=0;
	
	/**
	 * Limits the rating prompt to once per activity instance, even if "later" leaves RATE_TYPE at
	 * 0.
	 */
	boolean ratePromptShown=false;
	
	/**
	 * Holds a loaded interstitial, or null when none is ready; showInterstitialAd tests it.
	 */
	private InterstitialAd interstitialAd;
	
	/**
	 * Final, so they are built once in the constructor and the same instances are posted each
	 * time.
	 */
	final Runnable afterAdRunnable;
	final Runnable playFirstWordRunnable;
	
	
	/**
	 * The two runnables are created here because final fields must be assigned during
	 * construction.
	 */
	public MainActivity()
	{
		super();
		
		// adTarget is read when the runnable runs, not when it was posted; values other than 0 and
		// 1 do nothing.
		afterAdRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				if(adTarget==0) showGrid();
				else if(adTarget==1) showWordPager();
			}
		};
		
		// Page 0 is played on a delay because the pager is rebuilt on the same call that shows it;
		// later pages sound through onPageSelected.
		playFirstWordRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				playWord(0);
			}
		};

	}
	
	/**
	 * Loads one interstitial into interstitialAd. A failed load requests again at once, and
	 * dismissal or a failed show clears the field and loads the next one, so an ad is usually
	 * ready for the next call. Nothing happens while removedAds is true.
	 */
	public void loadInterstitialAd()
	{
		if (removedAds)
		{
			return;
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous; the callbacks below run later, and until onAdLoaded fires
		// showInterstitialAd sees null.
		InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback()
		{
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError)
			{
				Log.i("", loadAdError.getMessage());
				// The field is cleared before retrying, so showInterstitialAd falls back to
				// switching screens itself while the retry runs.
				interstitialAd = null;
				loadInterstitialAd();
			}
	
			@Override
			public void onAdLoaded(InterstitialAd ad)
			{
				// The full-screen callback is attached to each newly loaded ad, so every ad shown
				// routes its screen change through afterAdRunnable.
				interstitialAd = ad;
				Log.i("", "onAdLoaded");
				interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
				{
					@Override
					public void onAdDismissedFullScreenContent()
					{
						// Called when the ad is dismissed.
						// Don't forget to set the ad reference to null so you
						// don't show the ad a second time.
						interstitialAd = null;
						Log.d("TAG", "The ad was dismissed.");
						loadInterstitialAd();
					}
			
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError)
					{
						// Called when fullscreen content failed to show.
						// Don't forget to set the ad reference to null so you
						// don't show the ad a second time.
						interstitialAd = null;
						Log.d("TAG", "The ad failed to show.");
						loadInterstitialAd();
					}
			
					// The screen switch hangs off the ad appearing rather than being closed, so
					// the grid or pager is already behind the ad when the user dismisses it.
					@Override
					public void onAdShowedFullScreenContent()
					{
						// Called when fullscreen content is shown.
						handler.postDelayed(afterAdRunnable, adDelayMs);

						Log.d("TAG", "The ad was shown.");
					}
				});
			}
		});
	}
	
	/**
	 * Returns true only when an ad was shown; callers then leave the screen change to
	 * afterAdRunnable. Returns false, and the caller switches screens itself, when ads are removed
	 * or none is loaded.
	 */
	public boolean showInterstitialAd()
	{
		if (removedAds)
		{
			return false;
		}
		if (interstitialAd != null)
		{
			interstitialAd.show(this);
			return true;
		}
		else
		{
			// With nothing ready, this call starts a load, so a later call may have an ad to show.
			loadInterstitialAd();
			return false;
		}
	}
	
	/**
	 * These getters each read an int that defaults to 0. CHOICE holds CHOICE_TYPE and NO_COUNT;
	 * SCORE holds BUY, PLAY_COUNT, CODE and RATE_TYPE.
	 */
	public int getChoiceType()
	{
		prefs = getSharedPreferences("CHOICE", MODE_PRIVATE);
		
		return prefs.getInt("CHOICE_TYPE", 0);
	}
	
	/**
	 * BUY is only read and written through this getter and setBuyCount.
	 */
	public int getBuyCount()
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);
		
		return prefs.getInt("BUY", 0);
	}

	public int getNoCount()
	{
		prefs = getSharedPreferences("CHOICE", MODE_PRIVATE);
		
		return prefs.getInt("NO_COUNT", 0);
	}

	/**
	 * Grows by one per onCreate through incrementPlayCount; onBackPressed compares it with
	 * ratePromptThreshold.
	 */
	public int getPlayCount()
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);

		return prefs.getInt("PLAY_COUNT", 0);
	}
	
	/**
	 * onCreate sets removedAds when this is above zero; setCode is the writer.
	 */
	public int getCode()
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);

		return prefs.getInt("CODE", 0);
	}
	
	/**
	 * Written by the rating buttons: 0 for later (or never asked), 1 for no, 2 for yes. Only 0
	 * lets the prompt appear.
	 */
	public int getRateType()
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);

		return prefs.getInt("RATE_TYPE", 0);
	}
	
	/**
	 * viewId comes from buildWordGrid as column*rows+row+1, which runs 1–12 in itemImages order.
	 * Only ACTION_UP acts; every other event on the other tiles is consumed by returning true.
	 */
	public boolean onGridTouch(MotionEvent me,int viewId)
	{
		// Tile 5 shows itemImages[4]. Returning false leaves its touches unhandled, so it opens
		// nothing.
		if(viewId==5) return false;
		
		// Closing the gap left by tile 5 keeps groups contiguous: viewId 6 becomes group 5
		// (clothes), and 12 becomes group 11 (toys).
		if(viewId>5)
		{
			viewId--;
		}
		
			// For example, cell column 2, row 1 arrives as viewId 10 and becomes group 9, which
			// selects eatingItems and mealSoundPool.
			if(me.getAction()==MotionEvent.ACTION_UP)
			{
				selectedGroup=viewId;
				
				selectCategory(viewId);
				
				// Categories 9, 10 and 11 are the three cells that onCreate gives the ad-marked
				// images. adTarget must be set before showInterstitialAd, because afterAdRunnable
				// reads it once the ad is showing.
				if(viewId==9 || viewId==10 || viewId==11)
				{
					adTarget=1;
					if(showInterstitialAd()) return true;
				}
				// With ads removed or none loaded, the pager opens right away.
				showWordPager();
			}
		
		return true;
	}

	
	/**
	 * Loads animations, tile images and sound effects, and creates the lists and pools, then fills
	 * the word and color lists. buildWordGrid needs itemImages, and every later screen needs the
	 * lists, so onCreate calls this first.
	 */
	public void initResources()
	{
		shakeAnim=AnimationUtils.loadAnimation(this,R.anim.shake);
		scaleAnim=AnimationUtils.loadAnimation(this,R.anim.scale);
		clockwiseAnim=AnimationUtils.loadAnimation(this,R.anim.clockwise);
		dropAnim=AnimationUtils.loadAnimation(this,R.anim.drop);
		dropBounceAnim=AnimationUtils.loadAnimation(this,R.anim.dropbounce);
		bounceAnim=AnimationUtils.loadAnimation(this,R.anim.bounce);
		shake2Anim=AnimationUtils.loadAnimation(this,R.anim.shake2);
		clockwise2Anim=AnimationUtils.loadAnimation(this,R.anim.clockwise2);
		
		// Only slots 0–5 are assigned; playRandomAnimation draws its index from those six.
		randomAnims=new Animation[7];
		randomAnims[0]=shakeAnim;
		randomAnims[1]=scaleAnim;
		randomAnims[2]=clockwiseAnim;
		randomAnims[3]=dropAnim;
		randomAnims[4]=dropBounceAnim;
		randomAnims[5]=bounceAnim;
		
		// The two animations used when a word has an effect sound.
		visibleAnims=new Animation[2];
		visibleAnims[0]=shake2Anim;
		visibleAnims[1]=clockwise2Anim;
		
		// Titles for groups 1–11 in showWordPager.
		groupNames=getResources().getStringArray(R.array.group_array);
		
		// Plain images; onCreate may later replace indices 9–11 and refresh their cells.
		itemImages=new int[12];
		itemImages[0]=R.drawable.item_pets;
		itemImages[1]=R.drawable.item_sleeping;
		itemImages[2]=R.drawable.item_vehicle;
		itemImages[3]=R.drawable.item_what;
		itemImages[4]=R.drawable.item_colors;
		itemImages[5]=R.drawable.item_clothes;
		itemImages[6]=R.drawable.item_farm;
		itemImages[7]=R.drawable.item_food;
		itemImages[8]=R.drawable.item_park;
		itemImages[9]=R.drawable.item_eat;
		itemImages[10]=R.drawable.item_bath;
		itemImages[11]=R.drawable.item_toys;
		
		//Init item lists.
		petItems=new ArrayList<WordSound>();
		sleepingItems=new ArrayList<WordSound>();
		vehicleItems=new ArrayList<WordSound>();
		whatItems=new ArrayList<WordSound>();
		clothesItems=new ArrayList<WordSound>();
		farmItems=new ArrayList<WordSound>();
		foodItems=new ArrayList<WordSound>();
		parkItems=new ArrayList<WordSound>();
		eatingItems=new ArrayList<WordSound>();
		bathItems=new ArrayList<WordSound>();
		toyItems=new ArrayList<WordSound>();
		
		//Init color lists.
		petColors=new ArrayList<Integer>();
		sleepingColors=new ArrayList<Integer>();
		vehicleColors=new ArrayList<Integer>();
		whatColors=new ArrayList<Integer>();
		clothesColors=new ArrayList<Integer>();
		farmColors=new ArrayList<Integer>();
		foodColors=new ArrayList<Integer>();
		parkColors=new ArrayList<Integer>();
		eatingColors=new ArrayList<Integer>();
		bathColors=new ArrayList<Integer>();
		toyColors=new ArrayList<Integer>();

		
		//Init SoundPools.
		petSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		// Every pool here is built with one stream (first argument), so a new play in a pool ends
		// a sound still playing in that same pool. All use STREAM_MUSIC, the stream raiseVolume
		// adjusts.
		bedroomSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		vehicleSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		actionSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		clothesSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		farmSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		foodSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		parkSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		mealSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		bathSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		toySoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		spareSound=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		
		//Load pet sounds.
		catSoundId=petSoundPool.load(this,R.raw._cat,1);
		// The pet IDs are loaded in a different order from the one playSoundEffect uses. That is
		// fine because each ID is kept in its own field and looked up by name, not by load order.
		dogSoundId=petSoundPool.load(this,R.raw._dog,1);
		parrotSoundId=petSoundPool.load(this,R.raw._parrot,1);
		hamsterSoundId=petSoundPool.load(this,R.raw._hamster,1);
		kittenSoundId=petSoundPool.load(this,R.raw._kitten,1);
		puppySoundId=petSoundPool.load(this,R.raw._puppy,1);
		rabbitSoundId=petSoundPool.load(this,R.raw._rabbit,1);
		
		clockSoundId=bedroomSoundPool.load(this,R.raw._clock,1);
		
		//Load vehicle sounds.
		airplaneSoundId=vehicleSoundPool.load(this,R.raw._airplane,1);
		boatSoundId=vehicleSoundPool.load(this,R.raw._boat,1);
		busSoundId=vehicleSoundPool.load(this,R.raw._bus,1);
		carSoundId=vehicleSoundPool.load(this,R.raw._car,1);
		diggerSoundId=vehicleSoundPool.load(this,R.raw._digger,1);
		firetruckSoundId=vehicleSoundPool.load(this,R.raw._firetruck,1);
		motorcycleSoundId=vehicleSoundPool.load(this,R.raw._motorcycle,1);
		tractorSoundId=vehicleSoundPool.load(this,R.raw._tractor,1);
		trainSoundId=vehicleSoundPool.load(this,R.raw._train,1);
		truckSoundId=vehicleSoundPool.load(this,R.raw._truck,1);
		
		//Load 'What are you doing' sounds
		cryingSoundId=actionSoundPool.load(this,R.raw._crying,1);
		laughingSoundId=actionSoundPool.load(this,R.raw._laughing,1);
		talkingSoundId=actionSoundPool.load(this,R.raw._talking,1);
		
		//Load farm sounds
		chickSoundId=farmSoundPool.load(this,R.raw._chick,1);
		cowSoundId=farmSoundPool.load(this,R.raw._cow,1);
		donkeySoundId=farmSoundPool.load(this,R.raw._donkey,1);
		duckSoundId=farmSoundPool.load(this,R.raw._duck,1);
		ducklingSoundId=farmSoundPool.load(this,R.raw._duckling,1);
		goatSoundId=farmSoundPool.load(this,R.raw._goat,1);
		henSoundId=farmSoundPool.load(this,R.raw._hen,1);
		horseSoundId=farmSoundPool.load(this,R.raw._horse,1);
		lambSoundId=farmSoundPool.load(this,R.raw._lamb,1);
		sheepSoundId=farmSoundPool.load(this,R.raw._sheep,1);
		
		//Load park sounds
		frogSoundId=parkSoundPool.load(this,R.raw._frog,1);
		
		//Load toy sounds
		xylophoneSoundId=toySoundPool.load(this,R.raw._xylophone,1);
		rattleSoundId=toySoundPool.load(this,R.raw._rattle,1);
		
		//Init lists.
		initItems();
		// Word and color lists are built together, with one color per word at the same position
		// within each group.
		initColorLists();
	}
	
	/**
	 * When the music icon is visible (the word has an effect sound), one of the two visibleAnims
	 * is chosen; otherwise one of the six randomAnims. A new Random is made on each call.
	 */
	public void playRandomAnimation(ImageView musicImageView,ImageView targetImageView)
	{
		Animation anim;
		
		Random random=new Random();
		// Visibility was set by updateMusicIcon in instantiateItem, so this mirrors whether
		// playSoundEffect will also play something.
		if(musicImageView.getVisibility()==View.VISIBLE)
		{
			int randomIndex=random.nextInt(visibleAnims.length);
			anim=visibleAnims[randomIndex];
		}
		else
		{
			// The bound is fixed at 6, not randomAnims.length, which keeps the draw within the six
			// filled slots.
			int randomIndex=random.nextInt(6);
			anim=randomAnims[randomIndex];
		}
		
		targetImageView.startAnimation(anim);
	}
	
	/**
	 * Switches to the word screen for the group already picked by selectCategory and
	 * selectedGroup. It marks state 1, swaps visibility, refreshes the mute icon, queues the first
	 * word, rebuilds the adapter from the current lists and resets to page 0 with matching arrows.
	 */
	public void showWordPager()
	{
		screenState=1;

		// The banner shows on the word screen whenever it exists and ads are not removed, whatever
		// the aspect ratio.
		if(adView!=null && !removedAds) adView.setVisibility(View.VISIBLE);
		itemGrid.setVisibility(View.GONE);
		if(adLayout!=null) adLayout.setVisibility(View.GONE);
		homeLayout.setVisibility(View.VISIBLE);
		
		if(muted)
		{
			soundToggle.setImageResource(R.drawable.mute);
		}
		else
		{
			soundToggle.setImageResource(R.drawable.volume_on);
		}

		// Posted before the adapter is set; the 500 ms delay lets the new page appear before the
		// word sounds.
		handler.postDelayed(playFirstWordRunnable, animDelayMs);
		
			// A new adapter on each entry makes the pager rebuild its pages from the newly
			// selected lists and count.
			pagerAdapter=new WordPagerAdapter();
		
			wordPager.setAdapter(pagerAdapter);
		
			wordPager.setCurrentItem(0,true);
		
			// Page 0 has no previous page. Every list in initItems has at least nine words, so the
			// right arrow starts visible.
			leftArrow.setVisibility(View.GONE);
		
			rightArrow.setVisibility(View.VISIBLE);
			
		// For example, group 3 reads groupNames[2].
		titleText.setText(groupNames[selectedGroup-1]);
	}
	
	/**
	 * Sets the three current fields together for a group number 1–11. Any other value leaves the
	 * previous selection in place.
	 */
	public void selectCategory(int grPosition)
	{
		 if(grPosition==1)
		{
			currentItems=petItems;
			currentSound=petSoundPool;
			currentColors=petColors;
		}
		else if(grPosition==2)
		{
			currentItems=sleepingItems;
			currentSound=bedroomSoundPool;
			currentColors=sleepingColors;
		}
		else if(grPosition==3)
		{
			currentItems=vehicleItems;
			currentSound=vehicleSoundPool;
			currentColors=vehicleColors;
		}
		else if(grPosition==4)
		{
			currentItems=whatItems;
			currentSound=actionSoundPool;
			currentColors=whatColors;
		}
		else if(grPosition==5)
		{
			currentItems=clothesItems;
			currentSound=clothesSoundPool;
			currentColors=clothesColors;
		}
		else if(grPosition==6)
		{
			currentItems=farmItems;
			currentSound=farmSoundPool;
			currentColors=farmColors;
		}
		else if(grPosition==7)
		{
			currentItems=foodItems;
			currentSound=foodSoundPool;
			currentColors=foodColors;
		}
		else if(grPosition==8)
		{
			currentItems=parkItems;
			currentSound=parkSoundPool;
			currentColors=parkColors;
		}
		else if(grPosition==9)
		{
			currentItems=eatingItems;
			currentSound=mealSoundPool;
			currentColors=eatingColors;
		}
		else if(grPosition==10)
		{
			currentItems=bathItems;
			currentSound=bathSoundPool;
			currentColors=bathColors;
		}
		else if(grPosition==11)
		{
			currentItems=toyItems;
			currentSound=toySoundPool;
			currentColors=toyColors;
		}
	}
	
	/**
	 * Switches back to the grid and marks state 0. The word screen is hidden, but its pager and
	 * current lists stay as they were until the next showWordPager.
	 */
	public void showGrid()
	{
		screenState = 0;

		// On screens shorter than 1.6:1 the banner is hidden on the grid. At 1.6 and above it
		// stays, and buildWordGrid reserves adHeight in its vertical centring for that case.
		if(aspectRatio<1.6)
		{
			if(adView!=null) adView.setVisibility(View.GONE);
		}
		
		itemGrid.setVisibility(View.VISIBLE);
		// adLayout is checked for null before every use.
		if(adLayout!=null && !removedAds) adLayout.setVisibility(View.VISIBLE);
		homeLayout.setVisibility(View.GONE);	
	}

	/**
	 * Speaks the word on the given pager page, unless muted.
	 */
	public void playWord(int itemIndex)
	{
		if(muted) return;
		
		WordSound item=currentItems.get(itemIndex);
		// The word's soundId is played through currentSound, so it has to belong to that group's
		// pool. Arguments: full left and right volume, priority 0, no loop, normal rate.
		currentStreamId=currentSound.play(item.soundId,1,1,0,0,1);
	}
	
	/**
	 * Clears both CHOICE counters in one commit.
	 */
	public void resetChoice()
	{
		prefs = getSharedPreferences("CHOICE", MODE_PRIVATE);
		
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("CHOICE_TYPE",0);
		editor.putInt("NO_COUNT",0);
		// commit writes synchronously and returns once the file is updated.
		editor.commit();
	}
	
	/**
	 * Value 1 is written when a promo banner that opens the store is tapped.
	 */
	public void setChoiceType(int choiceType)
	{
		prefs = getSharedPreferences("CHOICE", MODE_PRIVATE);
		
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("CHOICE_TYPE",choiceType);
		editor.commit();
	}
	
	/**
	 * Stores BUY in the SCORE file; getBuyCount reads it back.
	 */
	public void setBuyCount(int buyCount)
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);
		
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("BUY",buyCount);
		editor.commit();
	}
	
	/**
	 * Hides the music icon, then shows it when the word is one of those playSoundEffect gives a
	 * sound. Words are compared with their localized string resources, so the check follows the
	 * device language. Duck counts only in group 6, because bath (group 10) also contains duck and
	 * has no effect sounds.
	 */
	public void updateMusicIcon(WordSound item,ImageView musicImageView)
	{
    	musicImageView.setVisibility(View.INVISIBLE);
    	
    	// This list has to stay in step with the branches in playSoundEffect, or the icon will
    	// promise a sound that never plays, or hide one that does.
    	if(	item.word.equals(getResources().getString(R.string.cat)) ||
    		item.word.equals(getResources().getString(R.string.dog)) ||
    		item.word.equals(getResources().getString(R.string.kitten)) ||
    		item.word.equals(getResources().getString(R.string.parrot)) ||
    		item.word.equals(getResources().getString(R.string.puppy)) ||
    		item.word.equals(getResources().getString(R.string.rabbit)) ||
    		item.word.equals(getResources().getString(R.string.hamster)) ||
    		item.word.equals(getResources().getString(R.string.clock)) ||
    		item.word.equals(getResources().getString(R.string.airplane)) ||
    		item.word.equals(getResources().getString(R.string.bus)) ||
    		item.word.equals(getResources().getString(R.string.boat)) ||
    		item.word.equals(getResources().getString(R.string.car)) ||
    		item.word.equals(getResources().getString(R.string.digger)) ||
    		item.word.equals(getResources().getString(R.string.firetruck)) ||
    		item.word.equals(getResources().getString(R.string.motorcycle)) ||
    		item.word.equals(getResources().getString(R.string.tractor)) ||
    		item.word.equals(getResources().getString(R.string.train)) ||
    		item.word.equals(getResources().getString(R.string.truck)) ||
    		item.word.equals(getResources().getString(R.string.cow)) ||
    		item.word.equals(getResources().getString(R.string.goat)) ||
    		item.word.equals(getResources().getString(R.string.donkey)) ||
    		item.word.equals(getResources().getString(R.string.horse)) ||
    		item.word.equals(getResources().getString(R.string.horse)) ||
    		item.word.equals(getResources().getString(R.string.hen)) ||
    		item.word.equals(getResources().getString(R.string.chick)) ||
    		item.word.equals(getResources().getString(R.string.sheep)) ||
    		item.word.equals(getResources().getString(R.string.lamb)) ||
    		(item.word.equals(getResources().getString(R.string.duck)) && selectedGroup==6) ||
    		item.word.equals(getResources().getString(R.string.duckling)) ||
    		item.word.equals(getResources().getString(R.string.frog)) ||
    		item.word.equals(getResources().getString(R.string.frog)) ||
    		item.word.equals(getResources().getString(R.string.tocry)) ||
    		item.word.equals(getResources().getString(R.string.tolaugh)) ||
    		item.word.equals(getResources().getString(R.string.totalk)) ||
    		item.word.equals(getResources().getString(R.string.rattle)) ||
    		item.word.equals(getResources().getString(R.string.xylophone))
    		)
    	{
    		musicImageView.setVisibility(View.VISIBLE);
    	}

	}
	
	/**
	 * Reads NO_COUNT through getNoCount, which reopens the same CHOICE file, and writes it back
	 * one higher; for example, 2 becomes 3.
	 */
	public void incrementNoCount()
	{
		prefs = getSharedPreferences("CHOICE", MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("NO_COUNT",getNoCount()+1);
		editor.commit();
	}

	/**
	 * Called once per onCreate, so PLAY_COUNT counts launches; for example, the second launch
	 * stores 2 and reaches ratePromptThreshold.
	 */
	public void incrementPlayCount()
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("PLAY_COUNT",getPlayCount()+1);
		editor.commit();
	}

	/**
	 * A value above zero makes the next onCreate set removedAds.
	 */
	public void setCode(int code)
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("CODE",code);
		editor.commit();
	}
	
	/**
	 * Written only by the three rating-dialog buttons.
	 */
	public void setRateType(int rateType)
	{
		prefs = getSharedPreferences("SCORE", MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putInt("RATE_TYPE",rateType);
		editor.commit();
	}
	
	/**
	 * Shows the thank-you message after a rating of three stars or fewer, using the custom_toast
	 * layout.
	 */
	public void showSuccessToast()
	{
		LayoutInflater inflater=getLayoutInflater();
		View layout=inflater.inflate(R.layout.custom_toast,findViewById(R.id.custom_toast_container));
		
		TextView text=layout.findViewById(R.id.text);
		text.setText(getResources().getText(R.string.successful));
		
		Toast toast = new Toast(getApplicationContext());
		// Raised from the bottom by a third of the screen height, for example 640 px on a 1920 px
		// screen.
		toast.setGravity(Gravity.BOTTOM,0,screenHeight/3);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Plays the extra effect for a word, chosen by group and page position. The positions follow
	 * the order of that group's addWord calls in initItems, so reordering either one breaks the
	 * match. Groups 5, 7, 9 and 10, and positions not listed, play nothing.
	 */
	public void playSoundEffect(int imageViewIndex)
	{
		if(muted) return;
		
		// Pets: positions 5 (goldfish) and 7 (turtle) have no effect, so those pages stay silent
		// here.
		if(selectedGroup==1)
		{
			if(imageViewIndex==0) currentStreamId=currentSound.play(catSoundId,1,1,0,0,1);
			else if(imageViewIndex==1) currentStreamId=currentSound.play(kittenSoundId,1,1,0,0,1);
			else if(imageViewIndex==2) currentStreamId=currentSound.play(dogSoundId,1,1,0,0,1);
			else if(imageViewIndex==3) currentStreamId=currentSound.play(puppySoundId,1,1,0,0,1);
			else if(imageViewIndex==4) currentStreamId=currentSound.play(parrotSoundId,1,1,0,0,1);
			else if(imageViewIndex==6) currentStreamId=currentSound.play(rabbitSoundId,1,1,0,0,1);
			else if(imageViewIndex==8) currentStreamId=currentSound.play(hamsterSoundId,1,1,0,0,1);
		}
		else if(selectedGroup==2)
		{
			// Position 8 in the sleeping group is the clock.
			if(imageViewIndex==8) currentStreamId=currentSound.play(clockSoundId,1,1,0,0,1);
		}
		else if(selectedGroup==3)
		{
			if(imageViewIndex==0) currentStreamId=currentSound.play(airplaneSoundId,1,1,0,0,1);
			else if(imageViewIndex==1) currentStreamId=currentSound.play(busSoundId,1,1,0,0,1);
			else if(imageViewIndex==2) currentStreamId=currentSound.play(boatSoundId,1,1,0,0,1);
			else if(imageViewIndex==3) currentStreamId=currentSound.play(carSoundId,1,1,0,0,1);
			else if(imageViewIndex==4) currentStreamId=currentSound.play(diggerSoundId,1,1,0,0,1);
			else if(imageViewIndex==5) currentStreamId=currentSound.play(firetruckSoundId,1,1,0,0,1);
			else if(imageViewIndex==6) currentStreamId=currentSound.play(motorcycleSoundId,1,1,0,0,1);
			else if(imageViewIndex==7) currentStreamId=currentSound.play(tractorSoundId,1,1,0,0,1);
			else if(imageViewIndex==8) currentStreamId=currentSound.play(trainSoundId,1,1,0,0,1);
			else if(imageViewIndex==9) currentStreamId=currentSound.play(truckSoundId,1,1,0,0,1);
		}
		else if(selectedGroup==4)
		{
			if(imageViewIndex==1) currentStreamId=currentSound.play(cryingSoundId,1,1,0,0,1);
			else if(imageViewIndex==2) currentStreamId=currentSound.play(laughingSoundId,1,1,0,0,1);
			else if(imageViewIndex==3) currentStreamId=currentSound.play(talkingSoundId,1,1,0,0,1);
		}
		else if(selectedGroup==6)
		{
			if(imageViewIndex==0) currentStreamId=currentSound.play(cowSoundId,1,1,0,0,1);
			else if(imageViewIndex==1) currentStreamId=currentSound.play(goatSoundId,1,1,0,0,1);
			else if(imageViewIndex==2) currentStreamId=currentSound.play(donkeySoundId,1,1,0,0,1);
			else if(imageViewIndex==3) currentStreamId=currentSound.play(horseSoundId,1,1,0,0,1);
			else if(imageViewIndex==4) currentStreamId=currentSound.play(henSoundId,1,1,0,0,1);
			else if(imageViewIndex==5) currentStreamId=currentSound.play(chickSoundId,1,1,0,0,1);
			else if(imageViewIndex==6) currentStreamId=currentSound.play(sheepSoundId,1,1,0,0,1);
			else if(imageViewIndex==7) currentStreamId=currentSound.play(lambSoundId,1,1,0,0,1);
			else if(imageViewIndex==8) currentStreamId=currentSound.play(duckSoundId,1,1,0,0,1);
			else if(imageViewIndex==9) currentStreamId=currentSound.play(ducklingSoundId,1,1,0,0,1);
		}
		else if(selectedGroup==8)
		{
			// Position 5 in the park group is the frog.
			if(imageViewIndex==5) currentStreamId=currentSound.play(frogSoundId,1,1,0,0,1);
		}
		else if(selectedGroup==11)
		{
			if(imageViewIndex==4) currentStreamId=currentSound.play(xylophoneSoundId,1,1,0,0,1);
			if(imageViewIndex==5) currentStreamId=currentSound.play(rattleSoundId,1,1,0,0,1);
		}
	}
	
	/**
	 * Fills stars 1 through the rating in yellow and the rest in gray. For 5, all five turn yellow
	 * and the method returns early; for 1–4, the code falls through to gray star5. Any other value
	 * is still stored, but only star5 changes.
	 */
	public void setRating(int rating)
	{
		selectedStars=rating;

		// Star5 is not set in these branches; the shared line at the end of the method turns it
		// gray.
		if(selectedStars==1)
		{
			star1.setImageResource(R.drawable.star_yellow);
			star2.setImageResource(R.drawable.star_gray);
			star3.setImageResource(R.drawable.star_gray);
			star4.setImageResource(R.drawable.star_gray);
		}
		else if(selectedStars==2)
		{
			star1.setImageResource(R.drawable.star_yellow);
			star2.setImageResource(R.drawable.star_yellow);
			star3.setImageResource(R.drawable.star_gray);
			star4.setImageResource(R.drawable.star_gray);
		}
		else if(selectedStars==3)
		{
			star1.setImageResource(R.drawable.star_yellow);
			star2.setImageResource(R.drawable.star_yellow);
			star3.setImageResource(R.drawable.star_yellow);
			star4.setImageResource(R.drawable.star_gray);
		}
		else if(selectedStars==4)
		{
			star1.setImageResource(R.drawable.star_yellow);
			star2.setImageResource(R.drawable.star_yellow);
			star3.setImageResource(R.drawable.star_yellow);
			star4.setImageResource(R.drawable.star_yellow);
		}
		else if(selectedStars==5)
		{
			star1.setImageResource(R.drawable.star_yellow);
			star2.setImageResource(R.drawable.star_yellow);
			star3.setImageResource(R.drawable.star_yellow);
			star4.setImageResource(R.drawable.star_yellow);
			star5.setImageResource(R.drawable.star_yellow);
			return;
		}
		
		star5.setImageResource(R.drawable.star_gray);
	}
	
	/**
	 * The billing helper gets the first chance at every result; only results it does not handle go
	 * to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
			{
		Log.d("","onActivityResult("+requestCode+","+resultCode+","+data);
		if(!billingHelper.handleActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
		else
		{
			Log.d("","onActivityResult handled by IABUtil.");
		}
	}
	
	/**
	 * On the grid, back either toggles the promo dialog (when one has been built), opens the
	 * rating dialog once, or leaves through the default handling. On the word screen it stops the
	 * current sound and returns to the grid, possibly through an interstitial.
	 */
	@Override
	public void onBackPressed()
	{
		if(screenState==0)
		{
			if(promoDialog!=null)
			{
				// A second back press closes an open promo dialog instead of leaving.
				if(promoDialog.isShowing()) promoDialog.dismiss();
				else 
				{
					promoDialog.show();
					// The window size is applied after each show, making the dialog a
					// promoDialogWidth square.
					promoDialog.getWindow().setLayout(promoDialogWidth,promoDialogWidth);
				}
			}
			else
			{
				// All three must hold: not yet prompted in this run, RATE_TYPE still 0, and at
				// least two launches. For example, on the second launch PLAY_COUNT is 2, so the
				// first back press opens the prompt and the next one leaves.
				if(!ratePromptShown && getRateType()==0 && getPlayCount()>=ratePromptThreshold)
				{
					ratePromptShown=true;
					rateDialog.show();
					rateDialog.getWindow().setLayout(rateDialogWidth,rateDialogHeight);
				}
				else
				{
					// Default back handling closes the activity.
					super.onBackPressed();
				}
			}
		}
		else
		{
			// Only the last stream is stopped; an ad or the grid follows.
			currentSound.stop(currentStreamId);
			adTarget = 0;
			// adTarget 0 above makes afterAdRunnable open the grid if the ad shows.
			if (!showInterstitialAd())
			{
				showGrid();
			}
		}
	}

	/**
	 * Builds everything in a fixed order. removedAds is set first because initAds and
	 * buildHomeLayout read it. initResources comes before buildWordGrid, which needs itemImages.
	 * The grid, home layout and rate dialog are built before showGrid, which needs them, and
	 * launches are counted last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// A recorded purchase (CODE above zero) turns off ads and the buy button for this run.
		if(getCode()>0) removedAds=true;
		
		// A volume failure is ignored, so startup goes on.
		try
		{
			raiseVolume();
		}
		catch(Exception e)
		{
		}

		// Pixel size of the default display; all layout math below starts from these values.
		Display display=getWindowManager().getDefaultDisplay();
		screenHeight=display.getHeight();
		screenWidth=display.getWidth();
		
		// Only density is read from these metrics, to turn dp banner heights into pixels.
		displayMetrics=new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// The double cast avoids integer division; for example, 1920/1080 gives about 1.78 rather
		// than 1.
		aspectRatio=(double)screenHeight/screenWidth;
		
		// This typeface is used for the word-screen title and every card's word.
		typeface=Typeface.createFromAsset(getAssets(),"DK_Prince_Frog.otf");

		// The builders each add to R.id.main in turn. The grid is added first, and the home layout
		// after it sits above it.
		initAds();
		initResources();
		buildWordGrid();
		buildHomeLayout();
		buildRateDialog();
		
		// Runs after buildWordGrid because it needs itemViews. itemViews[2][1] is flat cell 9, so
		// each cell gets the image at its own index.
		if(!removedAds)
		{
			itemImages[9]=R.drawable.item_eat_ad;
			itemImages[10]=R.drawable.item_bath_ad;
			itemImages[11]=R.drawable.item_toys_ad;

			// Cells 9–11 are the tiles that map to groups 9–11, the ones onGridTouch sends through
			// an interstitial.
			itemViews[2][1].setImageResource(itemImages[9]);
			itemViews[2][2].setImageResource(itemImages[10]);
			itemViews[2][3].setImageResource(itemImages[11]);
		}
		
		// Set after the builders, which read aspectRatio directly.
		if(aspectRatio>=1.6) isTablet=true;
		
		PromoHelper promoHelper=new PromoHelper(this);
		promoHelper.init();

		showGrid();
		
		// Billing setup starts after the screen is ready.
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup();

		// Counted last, so a launch that fails earlier in onCreate is not counted.
		incrementPlayCount();
	}
	
	@Override
	protected void onDestroy()
	{
		// The billing helper is disposed, and each SoundPool releases its loaded clips.
		super.onDestroy();
		
		if (billingHelper != null)
		{
			billingHelper.dispose();
		}
		
		// The twelve pools hold their loaded clips until released; onCreate builds them anew.
		for(SoundPool pool:new SoundPool[]{petSoundPool,bedroomSoundPool,vehicleSoundPool,actionSoundPool,
				clothesSoundPool,farmSoundPool,foodSoundPool,parkSoundPool,mealSoundPool,bathSoundPool,toySoundPool,spareSound})
		{
			// Pools are static but rebuilt in each onCreate, so releasing them here leaves nothing
			// for the next instance to reuse.
			pool.release();
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	/**
	 * One color per word, appended group by group in initItems order. The counts are pets 9,
	 * sleeping 10, vehicles 10, what 9, clothes 15, farm 10, food 17, park 12, eating 12, bath 10
	 * and toys 10, each equal to its group's addWord calls. Adding a word needs a color at the
	 * same position.
	 */
	public void initColorLists()
	{
		petColors.add(R.color.red);
		petColors.add(R.color.blue);
		petColors.add(R.color.yellow);
		petColors.add(R.color.green);

		petColors.add(R.color.red);
		petColors.add(R.color.purple);
		petColors.add(R.color.pink);
		petColors.add(R.color.blue);
		petColors.add(R.color.orange);

		sleepingColors.add(R.color.yellow);
		sleepingColors.add(R.color.green);
		sleepingColors.add(R.color.pink);
		sleepingColors.add(R.color.purple);
		sleepingColors.add(R.color.pink);
		sleepingColors.add(R.color.orange);
		sleepingColors.add(R.color.red);
		sleepingColors.add(R.color.brown);
		sleepingColors.add(R.color.blue);
		sleepingColors.add(R.color.white);
		
		vehicleColors.add(R.color.yellow);
		vehicleColors.add(R.color.green);
		vehicleColors.add(R.color.blue);
		vehicleColors.add(R.color.red);
		vehicleColors.add(R.color.brown);
		vehicleColors.add(R.color.purple);
		vehicleColors.add(R.color.yellow);
		vehicleColors.add(R.color.orange);
		vehicleColors.add(R.color.pink);
		vehicleColors.add(R.color.green);
		
		whatColors.add(R.color.yellow);
		whatColors.add(R.color.purple);
		whatColors.add(R.color.orange);
		whatColors.add(R.color.pink);
		whatColors.add(R.color.green);
		whatColors.add(R.color.blue);
		whatColors.add(R.color.green);
		whatColors.add(R.color.pink);
		whatColors.add(R.color.yellow);
		
		clothesColors.add(R.color.yellow);
		clothesColors.add(R.color.red);
		clothesColors.add(R.color.orange);
		clothesColors.add(R.color.green);

		clothesColors.add(R.color.yellow);
		clothesColors.add(R.color.red);
		
		clothesColors.add(R.color.yellow);
		clothesColors.add(R.color.blue);
		clothesColors.add(R.color.brown);

		clothesColors.add(R.color.green);
		clothesColors.add(R.color.blue);
		clothesColors.add(R.color.purple);

		clothesColors.add(R.color.green);
		clothesColors.add(R.color.orange);
		clothesColors.add(R.color.blue);
		
		farmColors.add(R.color.green);
		farmColors.add(R.color.purple);
		farmColors.add(R.color.orange);
		farmColors.add(R.color.brown);
		farmColors.add(R.color.red);
		farmColors.add(R.color.yellow);
		farmColors.add(R.color.blue);
		farmColors.add(R.color.pink);
		farmColors.add(R.color.blue);
		farmColors.add(R.color.yellow);
		
		foodColors.add(R.color.red);
		foodColors.add(R.color.yellow);
		foodColors.add(R.color.blue);
		foodColors.add(R.color.purple);
		foodColors.add(R.color.blue);
		foodColors.add(R.color.red);
		foodColors.add(R.color.pink);
		foodColors.add(R.color.green);
		foodColors.add(R.color.orange);
		foodColors.add(R.color.purple);
		foodColors.add(R.color.yellow);
		foodColors.add(R.color.blue);
		foodColors.add(R.color.pink);
		foodColors.add(R.color.yellow);
		foodColors.add(R.color.white);
		foodColors.add(R.color.brown);
		foodColors.add(R.color.white);
		
		parkColors.add(R.color.blue);
		parkColors.add(R.color.pink);
		parkColors.add(R.color.yellow);
		parkColors.add(R.color.green);
		parkColors.add(R.color.orange);
		parkColors.add(R.color.yellow);
		parkColors.add(R.color.green);
		parkColors.add(R.color.red);
		parkColors.add(R.color.white);
		parkColors.add(R.color.purple);
		parkColors.add(R.color.orange);
		parkColors.add(R.color.green);
		
		eatingColors.add(R.color.yellow);
		eatingColors.add(R.color.orange);
		eatingColors.add(R.color.purple);
		eatingColors.add(R.color.orange);
		eatingColors.add(R.color.blue);
		eatingColors.add(R.color.pink);
		eatingColors.add(R.color.brown);
		eatingColors.add(R.color.purple);
		eatingColors.add(R.color.yellow);
		eatingColors.add(R.color.green);
		eatingColors.add(R.color.pink);
		eatingColors.add(R.color.green);

		bathColors.add(R.color.yellow);
		bathColors.add(R.color.brown);
		bathColors.add(R.color.pink);
		bathColors.add(R.color.yellow);
		bathColors.add(R.color.green);
		bathColors.add(R.color.purple);
		bathColors.add(R.color.green);
		bathColors.add(R.color.white);
		bathColors.add(R.color.blue);
		bathColors.add(R.color.red);
		
		toyColors.add(R.color.green);
		toyColors.add(R.color.purple);
		toyColors.add(R.color.blue);
		toyColors.add(R.color.yellow);
		toyColors.add(R.color.pink);
		toyColors.add(R.color.brown);
		toyColors.add(R.color.orange);
		toyColors.add(R.color.green);
		toyColors.add(R.color.pink);
		toyColors.add(R.color.orange);
	}
	
	/**
	 * Each call passes the localized word, its drawable, its group number 1–11 (the same numbers
	 * selectCategory uses) and this activity. The order within a group sets page order and the
	 * positions used by playSoundEffect and the color lists.
	 */
	public void initItems()
	{
		//Add pet items.
		WordSound.addWord(getResources().getString(R.string.cat),R.drawable.pet_cat,1,this);
		WordSound.addWord(getResources().getString(R.string.kitten),R.drawable.pet_kitten,1,this);
		WordSound.addWord(getResources().getString(R.string.dog),R.drawable.pet_dog,1,this);
		WordSound.addWord(getResources().getString(R.string.puppy),R.drawable.pet_puppy,1,this);
		WordSound.addWord(getResources().getString(R.string.parrot),R.drawable.pet_parrot,1,this);
		
		WordSound.addWord(getResources().getString(R.string.goldfish),R.drawable.pet_goldfish,1,this);
		WordSound.addWord(getResources().getString(R.string.rabbit),R.drawable.pet_rabbit,1,this);
		WordSound.addWord(getResources().getString(R.string.turtle),R.drawable.pet_turtle,1,this);
		WordSound.addWord(getResources().getString(R.string.hamster),R.drawable.pet_hamster,1,this);
		
		//Add sleeping items.
		WordSound.addWord(getResources().getString(R.string.book),R.drawable.sleeping_book,2,this);
		WordSound.addWord(getResources().getString(R.string.crib),R.drawable.sleeping_crib,2,this);
		WordSound.addWord(getResources().getString(R.string.wardrope),R.drawable.sleeping_wardrobe,2,this);
		WordSound.addWord(getResources().getString(R.string.lamp),R.drawable.sleeping_lamp,2,this);
		WordSound.addWord(getResources().getString(R.string.pajamas),R.drawable.sleeping_pajamas,2,this);
		
		WordSound.addWord(getResources().getString(R.string.pillow),R.drawable.sleeping_pillow,2,this);
		WordSound.addWord(getResources().getString(R.string.teddy),R.drawable.sleeping_teddy,2,this);
		WordSound.addWord(getResources().getString(R.string.slipper),R.drawable.sleeping_slippers,2,this);
		WordSound.addWord(getResources().getString(R.string.clock),R.drawable.sleeping_clock,2,this);
		WordSound.addWord(getResources().getString(R.string.tosleep),R.drawable.sleeping_to_sleep,2,this);
		
		//Add vehicle items.
		WordSound.addWord(getResources().getString(R.string.airplane),R.drawable.vehicles_airplane,3,this);
		WordSound.addWord(getResources().getString(R.string.bus),R.drawable.vehicles_bus,3,this);
		WordSound.addWord(getResources().getString(R.string.boat),R.drawable.vehicles_boat,3,this);
		WordSound.addWord(getResources().getString(R.string.car),R.drawable.vehicles_car,3,this);
		WordSound.addWord(getResources().getString(R.string.digger),R.drawable.vehicles_digger,3,this);

		WordSound.addWord(getResources().getString(R.string.firetruck),R.drawable.vehicles_firetruck,3,this);
		WordSound.addWord(getResources().getString(R.string.motorcycle),R.drawable.vehicles_motorcycle,3,this);
		WordSound.addWord(getResources().getString(R.string.tractor),R.drawable.vehicles_tractor,3,this);
		WordSound.addWord(getResources().getString(R.string.train),R.drawable.vehicles_train,3,this);
		WordSound.addWord(getResources().getString(R.string.truck),R.drawable.vehicles_truck,3,this);
		
		//Add 'What're you doing' items.
		WordSound.addWord(getResources().getString(R.string.tocrawl),R.drawable.what_crawling,4,this);
		WordSound.addWord(getResources().getString(R.string.tocry),R.drawable.what_crying,4,this);
		WordSound.addWord(getResources().getString(R.string.tolaugh),R.drawable.what_laughing,4,this);
		WordSound.addWord(getResources().getString(R.string.totalk),R.drawable.what_talking,4,this);
		WordSound.addWord(getResources().getString(R.string.toride),R.drawable.what_riding,4,this);

		WordSound.addWord(getResources().getString(R.string.toread),R.drawable.what_reading,4,this);
		WordSound.addWord(getResources().getString(R.string.tosit),R.drawable.what_sitting,4,this);
		WordSound.addWord(getResources().getString(R.string.toplay),R.drawable.what_playing,4,this);
		WordSound.addWord(getResources().getString(R.string.towalk),R.drawable.what_walking,4,this);
		
		//Add what to wear items.
		WordSound.addWord(getResources().getString(R.string.dress),R.drawable.clothes_dress,5,this);
		WordSound.addWord(getResources().getString(R.string.skirt),R.drawable.clothes_skirt,5,this);
		WordSound.addWord(getResources().getString(R.string.hatscarf),R.drawable.clothes_hat,5,this);
		WordSound.addWord(getResources().getString(R.string.coat),R.drawable.clothes_jacket,5,this);
		WordSound.addWord(getResources().getString(R.string.swimsuit),R.drawable.clothes_swimsuit,5,this);
		
		WordSound.addWord(getResources().getString(R.string.tshirt),R.drawable.clothes_tshirt,5,this);
		WordSound.addWord(getResources().getString(R.string.pajamas),R.drawable.clothes_pajamas,5,this);
		WordSound.addWord(getResources().getString(R.string.gloves),R.drawable.clothes_gloves,5,this);
		WordSound.addWord(getResources().getString(R.string.pants),R.drawable.clothes_pants,5,this);
		WordSound.addWord(getResources().getString(R.string.underpants),R.drawable.clothes_underpants,5,this);
		
		WordSound.addWord(getResources().getString(R.string.shoes),R.drawable.clothes_shoes,5,this);
		WordSound.addWord(getResources().getString(R.string.rainboots),R.drawable.clothes_rain_boots,5,this);
		WordSound.addWord(getResources().getString(R.string.socks),R.drawable.clothes_socks,5,this);
		WordSound.addWord(getResources().getString(R.string.sweater),R.drawable.clothes_sweater,5,this);
		WordSound.addWord(getResources().getString(R.string.sunhat),R.drawable.clothes_sun_hat,5,this);
		
		//Add farm items.
		WordSound.addWord(getResources().getString(R.string.cow),R.drawable.farm_cow,6,this);
		WordSound.addWord(getResources().getString(R.string.goat),R.drawable.farm_goat,6,this);
		WordSound.addWord(getResources().getString(R.string.donkey),R.drawable.farm_donkey,6,this);
		WordSound.addWord(getResources().getString(R.string.horse),R.drawable.farm_horse,6,this);
		WordSound.addWord(getResources().getString(R.string.hen),R.drawable.farm_chicken,6,this);
		
		WordSound.addWord(getResources().getString(R.string.chick),R.drawable.farm_chick,6,this);
		WordSound.addWord(getResources().getString(R.string.sheep),R.drawable.farm_sheep,6,this);
		WordSound.addWord(getResources().getString(R.string.lamb),R.drawable.farm_lamb,6,this);
		WordSound.addWord(getResources().getString(R.string.duck),R.drawable.farm_duck,6,this);
		WordSound.addWord(getResources().getString(R.string.duckling),R.drawable.farm_duckling,6,this);
		
		//Add food items.
		WordSound.addWord(getResources().getString(R.string.bread),R.drawable.food_bread,7,this);
		WordSound.addWord(getResources().getString(R.string.cheese),R.drawable.food_cheese,7,this);
		WordSound.addWord(getResources().getString(R.string.egg),R.drawable.food_egg,7,this);
		WordSound.addWord(getResources().getString(R.string.yogurt),R.drawable.food_yogurt,7,this);
		WordSound.addWord(getResources().getString(R.string.milk),R.drawable.food_milk,7,this);
		
		WordSound.addWord(getResources().getString(R.string.apple),R.drawable.food_apple,7,this);
		WordSound.addWord(getResources().getString(R.string.banana),R.drawable.food_banana,7,this);
		WordSound.addWord(getResources().getString(R.string.orange),R.drawable.food_orange,7,this);
		WordSound.addWord(getResources().getString(R.string.broccoli),R.drawable.food_broccoli,7,this);
		WordSound.addWord(getResources().getString(R.string.carrot),R.drawable.food_carrot,7,this);
		
		WordSound.addWord(getResources().getString(R.string.grape),R.drawable.food_grape,7,this);
		WordSound.addWord(getResources().getString(R.string.strawberry),R.drawable.food_strawberry,7,this);
		WordSound.addWord(getResources().getString(R.string.kiwi),R.drawable.food_kiwi,7,this);
		WordSound.addWord(getResources().getString(R.string.tomato),R.drawable.food_tomato,7,this);
		WordSound.addWord(getResources().getString(R.string.cucumber),R.drawable.food_cucumber,7,this);
		
		WordSound.addWord(getResources().getString(R.string.peas),R.drawable.food_pea,7,this);
		WordSound.addWord(getResources().getString(R.string.water),R.drawable.food_water,7,this);
		
		//Add park items.
		WordSound.addWord(getResources().getString(R.string.butterfly),R.drawable.park_butterfly,8,this);
		WordSound.addWord(getResources().getString(R.string.flower),R.drawable.park_daisy,8,this);
		WordSound.addWord(getResources().getString(R.string.kite),R.drawable.park_kite,8,this);
		WordSound.addWord(getResources().getString(R.string.swing),R.drawable.park_swing,8,this);
		WordSound.addWord(getResources().getString(R.string.bench),R.drawable.park_bench,8,this);
		
		WordSound.addWord(getResources().getString(R.string.frog),R.drawable.park_frog,8,this);
		WordSound.addWord(getResources().getString(R.string.grass),R.drawable.park_grass,8,this);
		WordSound.addWord(getResources().getString(R.string.leaf),R.drawable.park_leaf,8,this);
		WordSound.addWord(getResources().getString(R.string.sky),R.drawable.park_sky,8,this);
		WordSound.addWord(getResources().getString(R.string.stroller),R.drawable.park_stroller,8,this);
		
		WordSound.addWord(getResources().getString(R.string.tree),R.drawable.park_tree,8,this);
		WordSound.addWord(getResources().getString(R.string.snail),R.drawable.park_snail,8,this);
		
		//Add eating items.
		WordSound.addWord(getResources().getString(R.string.plate),R.drawable.eating_plate,9,this);
		WordSound.addWord(getResources().getString(R.string.cup),R.drawable.eating_cup,9,this);
		WordSound.addWord(getResources().getString(R.string.bottle),R.drawable.eating_baby_bottle,9,this);
		WordSound.addWord(getResources().getString(R.string.bib),R.drawable.eating_bib,9,this);
		WordSound.addWord(getResources().getString(R.string.bowl),R.drawable.eating_bowl,9,this);
		
		WordSound.addWord(getResources().getString(R.string.forkspoon),R.drawable.eating_fork_spoon,9,this);
		WordSound.addWord(getResources().getString(R.string.highchair),R.drawable.eating_highchair,9,this);
		WordSound.addWord(getResources().getString(R.string.sippycup),R.drawable.eating_sippy_cup,9,this);
		WordSound.addWord(getResources().getString(R.string.todrink),R.drawable.eating_to_drink,9,this);
		WordSound.addWord(getResources().getString(R.string.toeat),R.drawable.eating_to_eat,9,this);
		
		WordSound.addWord(getResources().getString(R.string.kettle),R.drawable.eating_kettle,9,this);
		WordSound.addWord(getResources().getString(R.string.fryingpan),R.drawable.eating_frying_pan,9,this);
		
		//Add bath items.
		WordSound.addWord(getResources().getString(R.string.bathtub),R.drawable.bath_bath_tub,10,this);
		WordSound.addWord(getResources().getString(R.string.brush),R.drawable.bath_brush,10,this);
		WordSound.addWord(getResources().getString(R.string.comb),R.drawable.bath_comb,10,this);
		WordSound.addWord(getResources().getString(R.string.sponge),R.drawable.bath_sponge,10,this);
		// Duck also appears here in group 10. The selectedGroup==6 test in updateMusicIcon keeps
		// the music icon off for this one.
		WordSound.addWord(getResources().getString(R.string.duck),R.drawable.bath_duck,10,this);
		
		WordSound.addWord(getResources().getString(R.string.potty),R.drawable.bath_potty,10,this);
		WordSound.addWord(getResources().getString(R.string.toothbrush),R.drawable.bath_tooth_brush,10,this);
		WordSound.addWord(getResources().getString(R.string.soap),R.drawable.bath_soap,10,this);
		WordSound.addWord(getResources().getString(R.string.tobath),R.drawable.bath_to_bath,10,this);
		WordSound.addWord(getResources().getString(R.string.towel),R.drawable.bath_towel,10,this);
		
		//Add toy items.
		WordSound.addWord(getResources().getString(R.string.ball),R.drawable.toys_ball,11,this);
		WordSound.addWord(getResources().getString(R.string.blocks),R.drawable.toys_blocks,11,this);
		WordSound.addWord(getResources().getString(R.string.crayons),R.drawable.toys_crayons,11,this);
		WordSound.addWord(getResources().getString(R.string.doll),R.drawable.toys_doll,11,this);
		WordSound.addWord(getResources().getString(R.string.xylophone),R.drawable.toys_xylophone,11,this);
		
		WordSound.addWord(getResources().getString(R.string.rattle),R.drawable.toys_rattle,11,this);
		WordSound.addWord(getResources().getString(R.string.rings),R.drawable.toys_rings,11,this);
		WordSound.addWord(getResources().getString(R.string.tricycle),R.drawable.toys_tricycle,11,this);
		WordSound.addWord(getResources().getString(R.string.paint),R.drawable.toys_watercolor,11,this);
		WordSound.addWord(getResources().getString(R.string.balloon),R.drawable.toys_balloon,11,this);
	}
	
	/**
	 * Raises the media stream when it is below half of its maximum. For example, with a maximum of
	 * 15 and a current volume of 6, 6 < 7, so it sets 10 (15*2/3).
	 */
	public void raiseVolume()
	{
		AudioManager audioManager=(AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int currentVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		// Flag 0 changes the volume without showing the system volume UI.
		if(currentVolume<maxVolume/2) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,(maxVolume*2)/3,0);
	}
	
	/**
	 * Flips muted and its icon. A sound already playing continues; only later playWord and
	 * playSoundEffect calls check the flag.
	 */
	public void toggleSound()
	{
		if(muted)
		{
			muted=false;
			soundToggle.setImageResource(R.drawable.volume_on);
		}
		else
		{
			muted=true;
			soundToggle.setImageResource(R.drawable.mute);
		}
	}
	
	/**
	 * Asks to remove ads; yes starts the purchase through billingHelper, and no just closes the
	 * dialog.
	 */
	public void showRemoveAdsDialog()
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle(R.string.remove_ads)
		.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog,int id)
			{
				// What follows the purchase is handled by billingHelper and onActivityResult.
				billingHelper.launchPurchase();
			}
		})
		.setNegativeButton(R.string.no,null);
		
		AlertDialog dialog=builder.create();
		dialog.show();
	}
	
	/**
	 * Builds a square dialog with one large banner on top and two half-width banners below. With a
	 * 1080 px screen, the unit is 150, the dialog is 900 wide, the top banner is 900 by 750 and
	 * each lower banner is 450 by 150. 750 + 150 = 900, so the square set in onBackPressed fits
	 * exactly.
	 */
	public void buildPromoDialog()
	{
		int bannerPadding=0;
		
		// All promo sizes are multiples of this unit (width * 5/36), so the rows add up to a
		// square.
		int subHeight=screenWidth*5/36;
		
		int promoWidth=subHeight*6;
		
		int mainPromoHeight=subHeight*5;
		
		int subWidth=promoWidth/2;
		
		promoDialogWidth=promoWidth;
		
		// No title bar, so the banners fill the window.
		promoDialog=new Dialog(this);
		
		promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		ViewGroup promoLayout=(ViewGroup) getLayoutInflater().inflate(R.layout.endpromo_dialog,null);
		
		// Fixed IDs let the RelativeLayout rules below refer to these banners.
		ImageView adImage1=new ImageView(this);
		adImage1.setId(100);
		adImage1.setPadding(bannerPadding,bannerPadding,bannerPadding,bannerPadding);
		adImage1.setImageBitmap(PromoHelper.bannerMain);
		adImage1.setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// This banner counts a refusal and closes the activity without opening
						// anything.
						incrementNoCount();
						finish();
					}
				});
		
		ImageView adImage2=new ImageView(this);
		adImage2.setId(101);
		adImage2.setPadding(bannerPadding,bannerPadding,bannerPadding,bannerPadding);
		adImage2.setImageBitmap(PromoHelper.bannerSecond);
		adImage2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// finish only schedules the close, so the store page below is still started.
				setChoiceType(1);
				finish();

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(PromoHelper.storeUrl));
				startActivity(intent);
			}
		});
		
		ImageView adImage3=new ImageView(this);
		adImage3.setId(102);
		adImage3.setImageBitmap(PromoHelper.bannerThird);
		adImage3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setChoiceType(1);
				finish();

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(PromoHelper.storeUrl));
				startActivity(intent);
			}
		});
		
		// lp1 places adImage3 at the top, lp2 places adImage1 below it on the left, and lp3 places
		// adImage2 below it to the right of adImage1.
		RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(promoWidth,mainPromoHeight);
		lp1.setMargins(0,0,0,0);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(subWidth,subHeight);
		lp2.setMargins(0,0,0,0);
		// The rule names adImage3 by ID before it is added; RelativeLayout resolves rules only at
		// layout time.
		lp2.addRule(RelativeLayout.BELOW,adImage3.getId());
		lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(subWidth,subHeight);
		lp3.setMargins(0,0,0,0);
		lp3.addRule(RelativeLayout.BELOW,adImage3.getId());
		lp3.addRule(RelativeLayout.RIGHT_OF,adImage1.getId());
		
		adImage3.setLayoutParams(lp1);
		adImage1.setLayoutParams(lp2);
		adImage2.setLayoutParams(lp3);
		
		promoLayout.addView(adImage3);
		promoLayout.addView(adImage1);
		promoLayout.addView(adImage2);
		
		promoDialog.setContentView(promoLayout);
		
		// A transparent window background leaves only the banners visible.
		promoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
	
	/**
	 * Starts the ads SDK and preloads the first interstitial.
	 */
	public void initAds()
	{
		// Nothing ad-related starts once the purchase is recorded, including the interstitial
		// preload.
		if(removedAds) return;
		
		// The completion listener is empty, and loading below does not wait for it.
		MobileAds.initialize(
				this,
				new OnInitializationCompleteListener()
				{
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {}
				}
			);
		
		// The preload lets the first home, back or tile tap show an ad without waiting for a load.
		loadInterstitialAd();
	}
	
	/**
	 * Builds the word screen: a top bar (home, buy, title, sound toggle), the pager, arrows and
	 * play button, and a thin bar, plus the bottom banner when ads are active. Sizes are fractions
	 * of the screen height and width. For a 1920 by 1080 screen: buttons 96, margin 32, side
	 * margin 27, title text 76, arrows 128.
	 */
	public void buildHomeLayout()
	{
		RelativeLayout mainLayout=findViewById(R.id.main);
		
		homeLayout=new RelativeLayout(this);

		int buttonSize=screenHeight/20;
		int margin=screenHeight/60;
		int sideMargin=screenWidth/40;
		int homeTextSize=screenHeight/25;
		int arrowSize=screenHeight/15;
		int adHeight;
		
		float density=displayMetrics.density;

		float dpHeight=screenHeight/density;

		// A 90 dp banner on screens taller than 720 dp, 50 dp otherwise. For example, 1920 px at
		// density 3 is 640 dp, so 50 dp gives 150 px.
		if(dpHeight>720)
		{
			adHeight=(int) Math.ceil(90 * density);
		}
		else
		{
			adHeight=(int) Math.ceil(50 * density);
		}
		
		// The pager gets whatever height is left after the top button, four margins, the arrow
		// row, the banner and one more margin. For example, 1920 - (96 + 128 + 128 + 150 + 32) =
		// 1386.
		int imageHeight=screenHeight-(buttonSize+margin*4+arrowSize+adHeight+margin);
		
		if(!removedAds)
		{
			// The banner is created only while ads are active; otherwise adView stays null, and
			// every use checks for that.
			adView=new AdView(this);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			// Pinned to the parent's bottom edge by the rules below.
			adView.setAdSize(AdSize.SMART_BANNER);

			RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);

			adView.setLayoutParams(lp2);

			AdRequest adRequest=new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		homeButton=new ImageView(this);
		homeButton.setId(201);
		homeButton.setImageResource(R.drawable.home);
		
		buyButton=new ImageView(this);
		buyButton.setId(202);
		buyButton.setImageResource(R.drawable.buy);
		
		// Either removedAds or buyHidden hides the buy button.
		if(removedAds || buyHidden)
		{
			buyButton.setVisibility(View.GONE);
		}
		else
		{
			buyButton.setVisibility(View.VISIBLE);
		}
		
		titleText=new TextView(this);
		titleText.setId(203);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,homeTextSize);
		titleText.setTypeface(typeface);
		
		soundToggle=new ImageView(this);
		soundToggle.setId(204);
		soundToggle.setImageResource(R.drawable.volume_on);
		
		leftArrow=new ImageView(this);
		leftArrow.setId(205);
		leftArrow.setImageResource(R.drawable.left_arrow);
		
		rightArrow=new ImageView(this);
		rightArrow.setId(206);
		rightArrow.setImageResource(R.drawable.right_arrow);
		
		playButton=new ImageView(this);
		playButton.setId(207);
		playButton.setImageResource(R.drawable.play);
		
		bottomBar=new View(this);
		bottomBar.setId(208);
		bottomBar.setBackgroundColor(getResources().getColor(R.color.grey));
		
		wordPager=new ViewPager(this);
		wordPager.setId(209);
		// Each page change speaks the new word and updates the arrows.
		wordPager.setOnPageChangeListener(
				new ViewPager.OnPageChangeListener()
				{
					@Override
					public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels) {}

					@Override
					public void onPageScrollStateChanged(int state) {}

					@Override
					public void onPageSelected(final int position)
					{
						playWord(position);

						// The last page hides the right arrow; for example, with nine pet words,
						// page 8.
						if(position==currentItems.size()-1)
						{
							rightArrow.setVisibility(View.GONE);
						}
						else
						{
							rightArrow.setVisibility(View.VISIBLE);
						}

						if(position==0)
						{
							leftArrow.setVisibility(View.GONE);
						}
						else
						{
							leftArrow.setVisibility(View.VISIBLE);
						}
					}
				});
		
		// Each arrow moves one page on touch-up. At the first or last page the arrow is hidden
		// anyway.
		leftArrow.setOnTouchListener(
				new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v,MotionEvent me)
					{
						if(me.getAction()==MotionEvent.ACTION_UP)
						{
							int currentPosition=wordPager.getCurrentItem();

							// The true flag makes the pager scroll smoothly to the page, which
							// triggers onPageSelected and speaks the word.
							wordPager.setCurrentItem(currentPosition-1,true);
						}
						return true;
					}
				});
		
		rightArrow.setOnTouchListener(
				new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v,MotionEvent me)
					{
						if(me.getAction()==MotionEvent.ACTION_UP)
						{
							int currentPosition=wordPager.getCurrentItem();

							wordPager.setCurrentItem(currentPosition+1,true);
						}
						return true;
					}
				});
		
		// Replays the word on the current page.
		playButton.setOnTouchListener(
				new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v,MotionEvent me)
					{
						if(me.getAction()==MotionEvent.ACTION_UP)
						{
							int currentPosition=wordPager.getCurrentItem();
							playWord(currentPosition);
						}
						return true;
					}
				});
		
		soundToggle.setOnTouchListener(
				new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v,MotionEvent me)
					{
						if(me.getAction()==MotionEvent.ACTION_UP) toggleSound();
						return true;
					}
				});
		
		// Same path as back on the word screen: stop the sound, then show an ad or the grid.
		homeButton.setOnTouchListener(
				new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v,MotionEvent me)
					{
						if(me.getAction()==MotionEvent.ACTION_UP)
						{
							// Stops only the last stream; currentSound is set because the word
							// screen is only reachable after selectCategory.
							currentSound.stop(currentStreamId);
							
							adTarget=0;
							if(!showInterstitialAd()) showGrid();
						}
						return true;
					}
				});
		
		buyButton.setOnTouchListener(
				new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v,MotionEvent me)
					{
						if(me.getAction()==MotionEvent.ACTION_UP)
						{
							showRemoveAdsDialog();
						}
						return true;
					}
				});
		
		// lp1 fills the parent. lp2 to lp5 place home at top left, buy to its right, the title
		// centered and the sound toggle at top right. lp6 is the pager below the toggle, lp7 to
		// lp9 are the left arrow, right arrow and play button below the pager, and lp10 is the bar
		// below play.
		RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		
		RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(buttonSize,buttonSize);
		lp2.setMargins(sideMargin,margin,0,0);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(buttonSize,buttonSize);
		lp3.setMargins(sideMargin,margin,0,0);
		lp3.addRule(RelativeLayout.RIGHT_OF,homeButton.getId());
		lp3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		RelativeLayout.LayoutParams lp4=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp4.setMargins(0,margin,0,0);
		lp4.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		RelativeLayout.LayoutParams lp5=new RelativeLayout.LayoutParams(buttonSize,buttonSize);
		lp5.setMargins(0,margin,sideMargin,0);
		lp5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		// Full screen width and the leftover imageHeight.
		RelativeLayout.LayoutParams lp6=new RelativeLayout.LayoutParams(screenWidth,imageHeight);
		lp6.setMargins(0,margin,0,margin);
		lp6.addRule(RelativeLayout.BELOW,soundToggle.getId());
		
		RelativeLayout.LayoutParams lp7=new RelativeLayout.LayoutParams(arrowSize,arrowSize);
		lp7.setMargins(sideMargin,0,0,0);
		lp7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp7.addRule(RelativeLayout.BELOW,wordPager.getId());
		
		RelativeLayout.LayoutParams lp8=new RelativeLayout.LayoutParams(arrowSize,arrowSize);
		lp8.setMargins(0,0,sideMargin,0);
		lp8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp8.addRule(RelativeLayout.BELOW,wordPager.getId());
		
		RelativeLayout.LayoutParams lp9=new RelativeLayout.LayoutParams(arrowSize,arrowSize);
		lp9.setMargins(0,0,0,0);
		lp9.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp9.addRule(RelativeLayout.BELOW,wordPager.getId());
		
		RelativeLayout.LayoutParams lp10=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,margin);
		lp10.setMargins(0,margin,0,0);
		lp10.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp10.addRule(RelativeLayout.BELOW,playButton.getId());
		
		homeLayout.setLayoutParams(lp1);
		homeButton.setLayoutParams(lp2);
		buyButton.setLayoutParams(lp3);
		titleText.setLayoutParams(lp4);
		soundToggle.setLayoutParams(lp5);
		wordPager.setLayoutParams(lp6);
		leftArrow.setLayoutParams(lp7);
		rightArrow.setLayoutParams(lp8);
		playButton.setLayoutParams(lp9);
		bottomBar.setLayoutParams(lp10);
		
		homeLayout.addView(homeButton);
		homeLayout.addView(buyButton);
		homeLayout.addView(soundToggle);
		homeLayout.addView(titleText);
		homeLayout.addView(wordPager);
		homeLayout.addView(leftArrow);
		homeLayout.addView(rightArrow);
		homeLayout.addView(playButton);
		homeLayout.addView(bottomBar);
		
		// The banner goes in before homeLayout, so the home layout draws above it.
		if(adView!=null) mainLayout.addView(adView);
		
		// homeLayout is added last, above the grid, and showGrid hides it during startup.
		mainLayout.addView(homeLayout);
	}
	
	/**
	 * Builds the tile grid at full width and centers it vertically, leaving room for a margin and,
	 * on tall screens, the banner. Each cell's touch goes to onGridTouch with its 1-based flat
	 * index.
	 */
	public void buildWordGrid()
	{
		RelativeLayout mainLayout=findViewById(R.id.main);
		
		int gridWidth=screenWidth;
		// Three square columns across the width and four rows give a height of 4/3 the width; for
		// example, 1080 gives cells of 360 and a grid 1440 high.
		int gridHeight=gridWidth*4/3;
		
		// Integer division can leave up to two pixels of width unused.
		int cellSize=screenWidth / columns;
		
		int adHeight;
		
		float density=displayMetrics.density;

		float dpHeight=screenHeight/density;

		if(dpHeight>720)
		{
			adHeight=(int) Math.ceil(90 * density);
		}
		else
		{
			adHeight=(int) Math.ceil(50 * density);
		}
		// For example, 1080/6 + 1080/24 = 180 + 45 = 225 px.
		int gridMargin=screenWidth/6+screenWidth/24;
		
		int gridTopMargin=0;
		
		// If the leftover height exceeds gridMargin, the grid is centered with that margin
		// counted, plus the banner on tall screens. Otherwise it is simply centered. For example,
		// 600 by 900: 900 - 800 = 100 is not above 125, so the top margin is 50.
		if(screenHeight-gridHeight>gridMargin)
		{
			if(aspectRatio>=1.6)
			{
				// For example, 1080 by 1920 at density 3: 150 + (1920 - (1440 + 225 + 150)) / 2 =
				// 150 + 52 = 202 px.
				gridTopMargin=adHeight+(screenHeight-(gridHeight+gridMargin+adHeight))/2;
			}
			else
			{
				gridTopMargin=(screenHeight-(gridHeight+gridMargin))/2;
			}
		}
		else
		{
			gridTopMargin=(screenHeight-gridHeight)/2;
		}
		
		itemGrid=new GridLayout(this);
		itemGrid.setId(1);
		itemGrid.setColumnCount(columns);
		itemGrid.setRowCount(rows);
		
		// Sized [columns][rows]; the loops below fill every slot.
		itemViews=new ImageView[columns][rows];

		for(int i=0;i < columns;i++)
		{
			for(int j=0;j < rows;j++)
			{
				// Final copies let the anonymous listener capture this cell's indices.
				final int column=i;
				final int row=j;
				itemViews[i][j]=new ImageView(this);
				itemViews[i][j].setOnTouchListener(
						new View.OnTouchListener()
						{
							@Override
							public boolean onTouch(View v,MotionEvent me)
							{
								// For example, i = 1 and j = 2 gives 1*4 + 2 + 1 = 7, which
								// onGridTouch turns into group 6 (farm).
								return onGridTouch(me,column * rows + row + 1);
							}
						}
						);

				// GridLayout places children in add order, three per line. The flat index i*rows+j
				// is also the add order, so tiles appear in itemImages order whatever the loop
				// names suggest.
				itemGrid.addView(itemViews[i][j]);

				GridLayout.LayoutParams gp1=(GridLayout.LayoutParams) itemViews[i][j].getLayoutParams();
				gp1.width=cellSize;
				gp1.height=cellSize;
				itemViews[i][j].setLayoutParams(gp1);

				// Cell and image share the flat index, which is why onCreate can refresh
				// itemViews[2][1] with itemImages[9].
				itemViews[i][j].setImageResource(itemImages[i * rows + j]);
			}
		}
		
		// The grid is placed from the top using the computed margin, not centered by a layout
		// rule.
		RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(gridWidth,gridHeight);
		lp1.setMargins(0,gridTopMargin,0,0);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		itemGrid.setLayoutParams(lp1);
		
		mainLayout.addView(itemGrid);
	}
	
	/**
	 * Builds the rating dialog: an icon, a title, five stars and no/later/yes buttons, all sized
	 * from the screen. For 1080 by 1920: dialog 900 by 768, icon 192, title text 48, stars 109,
	 * buttons 225 by 90, button text 45.
	 */
	public void buildRateDialog()
	{
		// Kept in fields because onBackPressed applies them after each show.
		rateDialogWidth=screenWidth * 5 / 6;
		rateDialogHeight=screenHeight * 2 / 5;

		int iconSize=rateDialogHeight / 4;
		int iconMargin=iconSize / 5;

		int titleTextMargin=screenWidth / 24;
		int titleTextSize=iconSize / 4;

		// Stars are 4/7 of the icon size, for example 192*4/7 = 109.
		int starSize=iconSize * 4 / 7;
		int starMargin=starSize / 10;

		int buttonWidth=rateDialogWidth / 4;
		int buttonHeight=buttonWidth * 2 / 5;
		int buttonMargin=buttonWidth / 3;
		int buttonTextSize=buttonHeight / 2;

		rateDialog=new Dialog(this);
		rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		RelativeLayout rateLayout=new RelativeLayout(this);
		rateLayout.setBackgroundColor(getResources().getColor(R.color.white));

		ImageView icon=new ImageView(this);
		icon.setId(601);
		icon.setImageResource(R.drawable.icon);

		TextView titleText=new TextView(this);
		titleText.setId(602);
		titleText.setText(R.string.app_quit_title_custom);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize);
		titleText.setTextColor(getResources().getColor(R.color.ui_dark_gray));
		titleText.setGravity(Gravity.CENTER);

		star1=new ImageView(this);
		star1.setId(603);
		star1.setImageResource(R.drawable.star_gray);
		// The star listeners react to every touch event, not only touch-up, so sliding onto a star
		// also selects it.
		star1.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				setRating(1);
				return true;
			}
		});

		star2=new ImageView(this);
		star2.setId(604);
		star2.setImageResource(R.drawable.star_gray);
		star2.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				setRating(2);
				return true;
			}
		});

		star3=new ImageView(this);
		star3.setId(605);
		star3.setImageResource(R.drawable.star_gray);
		star3.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				setRating(3);
				return true;
			}
		});

		star4=new ImageView(this);
		star4.setId(606);
		star4.setImageResource(R.drawable.star_gray);
		star4.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				setRating(4);
				return true;
			}
		});

		star5=new ImageView(this);
		star5.setId(607);
		star5.setImageResource(R.drawable.star_gray);
		star5.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				setRating(5);
				return true;
			}
		});

		TextView yesButton=new TextView(this);
		yesButton.setId(608);
		yesButton.setText(R.string.yes);
		yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonTextSize);
		yesButton.setTextColor(getResources().getColor(R.color.white));
		yesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_blue_button));
		yesButton.setGravity(Gravity.CENTER);
		// Records a yes, then either opens the store page or thanks the user, and closes the
		// dialog.
		yesButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				// Returning false leaves the touch unconsumed and records nothing until a star has
				// been picked.
				if(selectedStars==0) return false;
				
					// RATE_TYPE 2 keeps the prompt from appearing in later runs.
					setRateType(2);

					// Four or five stars open the URL built from PromoHelper.urlPrefix and
					// urlSuffix; one to three stars show the thank-you toast.
					if(selectedStars>3)
					{
						Intent intent=new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(PromoHelper.urlPrefix+PromoHelper.urlSuffix));
						startActivity(intent);
					}
					else
					{
						showSuccessToast();
					}

					rateDialog.dismiss();

				return true;
			}
		});

		TextView laterButton=new TextView(this);
		laterButton.setId(609);
		laterButton.setText(R.string.later);
		laterButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonTextSize);
		laterButton.setTextColor(getResources().getColor(R.color.white));
		laterButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_gray_button));
		laterButton.setGravity(Gravity.CENTER);
		// "Later" stores 0, which keeps the user eligible in later runs; ratePromptShown stops a
		// repeat in this run.
		laterButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				// Runs on any touch event, not only touch-up, like the other two buttons.
				setRateType(0);
				rateDialog.dismiss();

				return true;
			}
		});

		TextView noButton=new TextView(this);
		noButton.setId(610);
		noButton.setText(R.string.no);
		noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonTextSize);
		noButton.setTextColor(getResources().getColor(R.color.white));
		noButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_gray_button));
		noButton.setGravity(Gravity.CENTER);
		// "No" stores 1, which stops the prompt in later runs.
		noButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent me)
			{
				// Any value other than 0 turns the prompt off in onBackPressed.
				setRateType(1);
				rateDialog.dismiss();

				return true;
			}
		});

		// Stars are placed from the center outward: star3 is centered, star4 and star5 go to its
		// right, and star2 and star1 to its left. The rlp names do not follow star order.
		RelativeLayout.LayoutParams rlp1=new RelativeLayout.LayoutParams(rateDialogWidth,rateDialogHeight);

		RelativeLayout.LayoutParams rlp3=new RelativeLayout.LayoutParams(iconSize,iconSize);
		rlp3.setMargins(0,iconMargin,0,0);
		rlp3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rlp3.addRule(RelativeLayout.CENTER_HORIZONTAL);

		RelativeLayout.LayoutParams rlp4=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp4.setMargins(
				titleTextMargin,iconMargin,titleTextMargin,iconMargin
		);
		rlp4.addRule(RelativeLayout.BELOW,icon.getId());
		rlp4.addRule(RelativeLayout.CENTER_HORIZONTAL);

		RelativeLayout.LayoutParams rlp5=new RelativeLayout.LayoutParams(starSize,starSize);
		rlp5.setMargins(
				starMargin,0,starMargin,0);
		rlp5.addRule(RelativeLayout.BELOW,titleText.getId());
		rlp5.addRule(RelativeLayout.CENTER_HORIZONTAL);

		RelativeLayout.LayoutParams rlp6=new RelativeLayout.LayoutParams(starSize,starSize);
		rlp6.setMargins(
				0,0,
				starMargin,0
		);
		rlp6.addRule(RelativeLayout.BELOW,titleText.getId());
		rlp6.addRule(RelativeLayout.RIGHT_OF,star3.getId());

		RelativeLayout.LayoutParams rlp7=new RelativeLayout.LayoutParams(starSize,starSize);
		rlp7.setMargins(
				0,0,
				0,0
		);
		rlp7.addRule(RelativeLayout.BELOW,titleText.getId());
		rlp7.addRule(RelativeLayout.RIGHT_OF,star4.getId());

		RelativeLayout.LayoutParams rlp8=new RelativeLayout.LayoutParams(starSize,starSize);
		rlp8.setMargins(
				starMargin,0,
				0,0
		);
		rlp8.addRule(RelativeLayout.BELOW,titleText.getId());
		rlp8.addRule(RelativeLayout.LEFT_OF,star3.getId());

		RelativeLayout.LayoutParams rlp9=new RelativeLayout.LayoutParams(starSize,starSize);
		rlp9.setMargins(
				0,0,
				0,0
		);
		rlp9.addRule(RelativeLayout.BELOW,titleText.getId());
		rlp9.addRule(RelativeLayout.LEFT_OF,star2.getId());

		RelativeLayout.LayoutParams rlp10=new RelativeLayout.LayoutParams(
				buttonWidth,buttonHeight
		);
		rlp10.setMargins(
				0,0,
				0,buttonTextSize
		);
		rlp10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlp10.addRule(RelativeLayout.LEFT_OF,laterButton.getId()
		);

		RelativeLayout.LayoutParams rlp11=new RelativeLayout.LayoutParams(
				buttonWidth,buttonHeight
		);
		rlp11.setMargins(
				buttonMargin,0,
				buttonMargin,buttonTextSize
		);
		rlp11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlp11.addRule(RelativeLayout.CENTER_HORIZONTAL);

		RelativeLayout.LayoutParams rlp12=new RelativeLayout.LayoutParams(
				buttonWidth,buttonHeight
		);
		rlp12.setMargins(
				0,0,
				0,buttonTextSize
		);
		rlp12.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlp12.addRule(RelativeLayout.RIGHT_OF,laterButton.getId()
		);

		rateLayout.setLayoutParams(rlp1);
		icon.setLayoutParams(rlp3);
		titleText.setLayoutParams(rlp4);
		// star1 takes rlp9 and star2 takes rlp8, which matches the center-outward placement.
		star1.setLayoutParams(rlp9);
		star2.setLayoutParams(rlp8);
		star3.setLayoutParams(rlp5);
		star4.setLayoutParams(rlp6);
		star5.setLayoutParams(rlp7);
		// Left to right along the bottom: no, later (centered) and yes.
		yesButton.setLayoutParams(rlp12);
		laterButton.setLayoutParams(rlp11);
		noButton.setLayoutParams(rlp10);

		rateLayout.addView(icon);
		rateLayout.addView(titleText);
		rateLayout.addView(star1);
		rateLayout.addView(star2);
		rateLayout.addView(star3);
		rateLayout.addView(star4);
		rateLayout.addView(star5);
		rateLayout.addView(noButton);
		rateLayout.addView(laterButton);
		rateLayout.addView(yesButton);
		
		rateDialog.setContentView(rateLayout);
		
		// A white window background matches the layout's own background.
		rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
	}
	
	/**
	 * Builds one card per word of currentItems, keyed by page position. A new instance is made on
	 * every showWordPager, so it always reads the lists chosen most recently.
	 */
	private class WordPagerAdapter extends PagerAdapter
	{
		@Override
		public Object instantiateItem(View collection,final int position)
		{
			// Inflated with no parent, so the card is detached until added to the pager below.
			ViewGroup wordSoundLayout=(ViewGroup) getLayoutInflater().inflate(R.layout.item_layout,null);
			// The position indexes both currentColors and currentItems, which is why each group's
			// two lists must be the same length.
			wordSoundLayout.setBackgroundColor(getResources().getColor(currentColors.get(position)));
			
			final WordSound item=currentItems.get(position);
			
			final ImageView musicImageView=wordSoundLayout.findViewById(R.id.music_image);
			// Decides the icon before the touch handler below reads its visibility.
			updateMusicIcon(item,musicImageView);

			TextView textView=wordSoundLayout.findViewById(R.id.item_text);
			textView.setText(item.word);
			textView.setTypeface(typeface);
			
			final ImageView itemImageView=wordSoundLayout.findViewById(R.id.item_image);
			itemImageView.setBackgroundResource(item.imageId);
			ViewGroup.LayoutParams itemLayout=itemImageView.getLayoutParams();
			// The card image is 13/18 of the screen width, for example 780 px on a 1080 px screen.
			int imageItemSize=screenWidth*13/18;
			itemLayout.width=imageItemSize;
			itemLayout.height=imageItemSize;
			
			itemImageView.setLayoutParams(itemLayout);
			
			// The listener below returns false, so events fall through to the view's own handling.
			// Being long-clickable makes that handling claim the down event, which lets the later
			// up event reach the listener.
			itemImageView.setLongClickable(true);
			itemImageView.setOnTouchListener(
					new View.OnTouchListener()
					{
						@Override
						public boolean onTouch(View v,MotionEvent event)
						{
							// The down event is left to the view; only touch-up animates and
							// plays.
							if(event.getAction()==MotionEvent.ACTION_DOWN)
							{
								return false;
							}
							else if(event.getAction()==MotionEvent.ACTION_UP)
							{
								// The animation choice and the effect both depend on this page's
								// position in the current group.
								playRandomAnimation(musicImageView,itemImageView);
								playSoundEffect(position);
								return false;
							}
							return false;
						}
					}
			);

			// Cards are inflated without a parent, so this removal only matters for a layout that
			// is already attached elsewhere.
			if(wordSoundLayout.getParent()!=null)
			{
				((ViewGroup) wordSoundLayout.getParent()).removeView(wordSoundLayout);
			}
			
			((ViewPager) collection).addView(wordSoundLayout,0);
			// The card itself is the key object, which isViewFromObject checks by identity.
			return wordSoundLayout;
		}
		
		/**
		 * Removes the card the pager no longer keeps; instantiateItem builds a new one if the page
		 * returns.
		 */
		@Override
		public void destroyItem(View collection,int position,Object view)
		{
			((ViewPager) collection).removeView((ViewGroup) view);
		}
		
		@Override
		public boolean isViewFromObject(View view,Object object)
		{
			// Identity check, because instantiateItem returns the card view as its own key.
			return view==object;
		}

		@Override
		public int getCount()
		{
			// The page count is read from currentItems, so a group's pages match its word list.
			return currentItems.size();
		}
	}
}
