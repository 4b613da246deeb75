/*
 * Base activity for the game's screens: it builds the left navigation drawer, the right chat
 * drawer and the header views, and openActivity launches every screen listed in the drawer. Much
 * of the state lives in static fields shared by all instances, such as the current activity act,
 * the chat views, the poll handler and its flag, the theme colours and the background music
 * player. Whichever activity was created, restarted or opened its drawer last therefore owns that
 * state. Opening a drawer calls pointChatHere and then pollChat, which posts a runnable that runs
 * getGlobalMessagesTask every chatDelay ms until a drawer close or onPause clears chatUpdating.
 * onPause pauses the music a second later unless an onResume clears stopMusic first.
 */
package com.dalbetra.app.Activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.AmbilWarnaDialog;
import com.dalbetra.app.ChatThread;
import com.dalbetra.app.Dialogs.chatDialog;
import com.dalbetra.app.Dialogs.modMainDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;
import com.dalbetra.app.RequestTimer;
import com.dalbetra.app.Tutorial.Tutorial1Activity;
import com.dalbetra.app.UserManager;
import com.dalbetra.app.adapters.NavigationDrawerListAdapter;
import com.dalbetra.app.models.Items;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Sets up both drawers in onCreate and keeps the shared chat and header references pointed at the
 * screen in front; it also holds the sound, music fade-in and gradient skin helpers used by the
 * screens built on it.
 */
public class BaseActivity extends Activity {
	
	
	protected FrameLayout frameLayout;
	protected ListView mDrawerList;
	private ActionBarDrawerToggle actionBarDrawerToggle;
	/**
	 * Reassigned in onCreate and onRestart, so it refers to the drawer of the activity created or
	 * restarted most recently.
	 */
	public static DrawerLayout mDrawerLayout;
	public static boolean newChecked = false;
	public static FragmentManager fm; 
	public static boolean firstMessage = true;
	public static String lastMessage = "";
	public static EditText MessageBox; 
	public static View rightView, bottomNav, chatView;
	/**
	 * Set back to 0 whenever a drawer opens.
	 */
	public static int unreadChat;
	public static double myMoney;
	public static String myCurrentRank;
	/**
	 * firstLogin makes the welcome toast appear once per process; stopMusic is set in onPause,
	 * cleared in onResume and read by the delayed pause thread.
	 */
	public static boolean isNew, firstLogin = true, stopMusic, ccBypass, ccBypass2;
	public static ClipboardManager cb;
	public static ScrollView chatBox;
	/**
	 * The chat runnable reposts itself only while chatUpdating is true; a drawer close and onPause
	 * both set it false.
	 */
	public static boolean canSend = true, chatUpdating, drawerOpen;
	public static RequestTimer ReqTimer;
	public static Activity act;
	public static MediaPlayer mBackgroundMusic;
	public static boolean PullingMsgs;
	public static int primaryTheme, secondaryTheme;
	public static String lastCommand; 
	public static int lastChatID;
	/**
	 * Set to frameLayout in onRestart; when it is non-null, onCreate looks up the chat counter
	 * inside it instead of inside a freshly inflated layout.
	 */
	public static View asyncView;

	public static Handler chatHandler;
	public static Runnable chatRunnable;
	
	/**
	 * Milliseconds between chat fetches; the first fetch after a drawer opens also waits this
	 * long.
	 */
	public static int chatDelay = 1000;
	
	/**
	 * Static, so it holds the index last passed to openActivity by any screen.
	 */
	protected static int position;
	protected ArrayList<Items> _items;
	
	protected String[] listArray = {"Hom", "Home", "Hacking Console", "Hacking Tools", "Exploits", "Hack Logs", "Upgrades", "Bank","Lottery", "Store",  "Leaderboard", "Tournament", "IP Database", "Network", "Mining System", "Email", "Tutorial","Profile", "Forum", "Settings", "Connect with Us", "Logout"};

	protected boolean IsFirst = true;
	
	/**
	 * True only until the first onCreate in the process, which applies the default theme and opens
	 * Home.
	 */
	private static boolean isLaunch = true; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		// Every new activity starts with lastChatID at 0, the same value pointChatHere sets when
		// it empties the chat.
		if(lastChatID != 0){
			lastChatID = 0;
		}


		super.onCreate(savedInstanceState);
		setContentView(R.layout.navigation_drawer_base_layout);
		getLayoutInflater().inflate(R.layout.navigation_drawer_base_layout, null);
		chatView = this.findViewById(R.id.chatContent);
		chatBox = (ScrollView) this.findViewById(R.id.chatDBox);
		rightView = this.findViewById(R.id.right_drawer);
		
		// When asyncView is null, the counter comes from a bottomnav layout that is inflated here
		// and never attached to the window.
		if(asyncView == null){

			LayoutInflater inflater = getLayoutInflater();
		    View view = inflater.inflate(R.layout.bottomnav, null);
		    bottomNav = view.findViewById(R.id.chatNotifCtr);

		}
		else{
			bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		}
		
		ccBypass = true;
		// Static reference to the most recently created activity (or the one whose drawer opened
		// last); the chat runnable and chatUser show dialogs and run tasks through it.
		act = this;
		// Fullscreen mode hides the status bar, and the action bar is hidden below, so the drawers
		// are opened from the bottom bar handlers and the back key.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		ActionBar actionBar = getActionBar();
		if (actionBar != null) actionBar.hide();
		// Each create replaces the shared handler with a new one on the main thread; pollChat and
		// onPause post to and clear whichever handler is current.
		chatHandler = new Handler(); 
		
		Spinner spinner = (Spinner) this.findViewById(R.id.spinner);
		
		
		// Runs once per process, and only when a username is stored in GlitchGlobals.
		if (firstLogin && GlitchGlobals.PrefUsername != null) {
			Toast.makeText(BaseActivity.this, "Welcome back, "+GlitchGlobals.PrefUsername+"!", Toast.LENGTH_LONG).show();
			firstLogin = false;
		}
		// chatUser calls UserManager.Role.equals, so Role must not be null; "Player" is the
		// default.
		if (UserManager.Role == null) {
			UserManager.Role = "Player";
		}
		
		frameLayout = (FrameLayout) findViewById(R.id.content_frame);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		
		
		// The order of these 21 items sets the click positions handled by openActivity, offset by
		// one for the header view added below.
		_items = new ArrayList<Items>();		
		_items.add(new Items("Home", "", R.drawable.ic_home));
		_items.add(new Items("Hacking Console", "", R.drawable.ic_terminal));
		_items.add(new Items("Hacking Tools","" , R.drawable.ic_network));
		_items.add(new Items("Exploits", "", R.drawable.ic_spyware));
		_items.add(new Items("Hack Logs", "", R.drawable.ic_hacklog));
		_items.add(new Items("Upgrades","" , R.drawable.ic_upgrade));
		_items.add(new Items("Bank", "" , R.drawable.ic_bank));
		_items.add(new Items("Lottery", "" , R.drawable.ic_lottery));
		_items.add(new Items("Store", "" , R.drawable.ic_store));
		_items.add(new Items("Leaderboard", "" , R.drawable.ic_leaderboard));
		_items.add(new Items("Tournament", "" , R.drawable.ic_tournament));
		_items.add(new Items("IP Database", "" , R.drawable.ic_notepad));
		_items.add(new Items("Network","" , R.drawable.ic_miner));
		_items.add(new Items("Mining System", "" , R.drawable.ic_mining));
		_items.add(new Items("Email","" , R.drawable.ic_email));
		_items.add(new Items("Tutorial", "" , R.drawable.ic_tutorial));
		_items.add(new Items("Profile","" , R.drawable.ic_profile));
		_items.add(new Items("Forum", "" , R.drawable.ic_forum));
		_items.add(new Items("Settings", "" , R.drawable.ic_settings));
		_items.add(new Items("Connect with Us","" , R.drawable.ic_social));
		_items.add(new Items("Logout", "" , R.drawable.ic_logout));

		View mListHeaderView = getLayoutInflater().inflate(R.layout.list_view_header_layout, null);
		
		// The header takes list position 0, so the first item, Home, reports position 1 and Logout
		// reports 21.
		mDrawerList.addHeaderView(mListHeaderView);

		NavigationDrawerListAdapter customAdapter = new NavigationDrawerListAdapter(BaseActivity.this, _items);
		mDrawerList.setAdapter(customAdapter);

		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// position counts the header, which matches the case numbers in openActivity; a
				// tap on the header gives 0 and also opens Home.
				openActivity(position);

			}
		});

		// DrawerLayout sends these callbacks for either drawer, so opening the navigation drawer
		// also starts chat polling and closing either drawer stops it.
		actionBarDrawerToggle = new ActionBarDrawerToggle(BaseActivity.this, mDrawerLayout, R.drawable.ic_launcher, R.string.open_drawer, R.string.close_drawer) {
			@Override
			public void onDrawerClosed(View drawerView) {
				invalidateOptionsMenu();
				// Clearing chatUpdating makes the next run of the chat runnable stop rescheduling
				// and empty the handler.
				ChatThread.IsUpdating = false;
				chatUpdating = false;
				drawerOpen = false;
				
				super.onDrawerClosed(drawerView);
			}

			@Override
			public void onDrawerOpened(View drawerView) {

				invalidateOptionsMenu();
				startChattingD();
				drawerOpen = true;
				unreadChat = 0;

				// The drawer checkboxes show the current in-memory settings each time a drawer
				// opens.
				CheckBox cf = (CheckBox) findViewById(R.id.profanityFilterBoxD);
				CheckBox as = (CheckBox) findViewById(R.id.autoscrollBoxD);
				cf.setChecked(SettingsActivity.SettingChatFilterOn);
				as.setChecked(SettingsActivity.SettingAutoScrollOn);
				// pointChatHere runs before pollChat, so act already refers to this activity when
				// the first fetch is posted.
				pointChatHere();
				pollChat();

				super.onDrawerOpened(drawerView);
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				super.onDrawerSlide(drawerView, slideOffset);
			}

			@Override
			public void onDrawerStateChanged(int newState) {
				super.onDrawerStateChanged(newState);
			}
		};
		mDrawerLayout.setDrawerListener(actionBarDrawerToggle);

		
		// Default colours are set only when no theme colour exists yet; openActivity(0) then
		// starts HomeActivity on top of this one.
		if(isLaunch) {
			if(primaryTheme == 0) {
				primaryTheme = Color.parseColor("#330001");
				secondaryTheme = Color.parseColor("#171714");
			}
			
			isLaunch = false;
			openActivity(0);
		}


		LinearLayout linearLayout11 = (LinearLayout) findViewById(R.id.linearLayout11);
		TextView textView26 = (TextView) findViewById(R.id.textView26);

		LinearLayout linearLayout20 = (LinearLayout) findViewById(R.id.linearLayout20);
		linearLayout20.setVisibility(View.INVISIBLE);
		
		/**
		 * Initialize fragment manager for modal dialog box
		 */
		
		fm = getFragmentManager();
		/*
		 * clipboard manager
		 */
		cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		
		// The shared drawer views are pointed at this activity's views on every create.
		pointDrawerHere();
	
		
	
	}

	/**
	 * Points the shared chat references at this activity; when they pointed at another one, the
	 * chat is emptied and fetched again from the start.
	 */
	private void pointChatHere() {
		// If screen A opened the chat and screen B opens it next, act still refers to A, so B
		// takes over the references, empties its own chat view and resets lastChatID to 0; when
		// act is already this activity, the loaded messages stay.
		if (act != BaseActivity.this) {
			act = BaseActivity.this;
			fm = getFragmentManager();
			rightView = findViewById(R.id.right_drawer);
			chatBox = (ScrollView) findViewById(R.id.chatDBox);
			chatView = findViewById(R.id.chatContent);
			((LinearLayout) chatView).removeAllViews();
			lastChatID = 0;
		}
	}

	/**
	 * Starts the self-repeating chat fetch that runs while the chat drawer is open.
	 */
	private void pollChat() {
		// Set before posting so the first run reschedules itself.
		chatUpdating = true;
		// A loop from an earlier open is dropped before the new one starts.
		chatHandler.removeCallbacksAndMessages(null);
		// Poll global chat messages while the chat drawer stays open
		chatRunnable = new Runnable() {
			@Override
			public void run() {
				// Each tick starts a new fetch task without waiting for the one before; with
				// chatDelay 1000, fetches begin about 1 s, 2 s and 3 s after the drawer opens.
				getGlobalMessagesTask getMsgs = new getGlobalMessagesTask(BaseActivity.this, act);
				getMsgs.execute();



				if(chatUpdating){
					chatHandler.postDelayed(this, chatDelay);
				}
				else{
					// Once polling stops, every pending callback on the shared handler is cleared,
					// not just this runnable.
					chatHandler.removeCallbacksAndMessages(null);
				}
			}

		};

		chatHandler.postDelayed(chatRunnable, chatDelay);
	}

	/**
	 * Points the shared drawer header views at this activity's, so syncDrawer updates the screen
	 * currently shown.
	 */
	private void pointDrawerHere() {
		GlitchGlobals.DrawerUsername = (TextView) findViewById(R.id.username);
		GlitchGlobals.DrawerIP = (TextView) findViewById(R.id.userip);
		GlitchGlobals.DrawerRank = (TextView) findViewById(R.id.rankamount);
		GlitchGlobals.DrawerPremium = (TextView) findViewById(R.id.virtualcoinamount);
		GlitchGlobals.DrawerMoney = (TextView) findViewById(R.id.moneyamount);
		GlitchGlobals.syncDrawer(this);
	}

	public void openChatColor(View v) {
		// Only premium users get the colour picker; everyone else sees a toast.
		if(GlitchGlobals.UserIsPremium) {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, GlitchGlobals.UserChatColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {

				// The mask drops the alpha byte, so a picked colour of 0xFF12AB34 is sent as
				// "#12AB34", always with six hex digits.
				updateChatColorTask updateColor = new updateChatColorTask(BaseActivity.this, String.format("#%06X", (0xFFFFFF & color)));
				updateColor.execute();
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {

			}
		});
		dialog.show();
		}
		else {
			GlitchGlobals.Toast(this, "You must be VIP to gain access to the chat color wheel!");
		}
	}
	
	/**
	 * Static entry point for callers that only have a Context.
	 */
	public static void chatColorWrapper(Context con, String color) {
		updateChatColorTask updateColor = new updateChatColorTask(con, color);
		updateColor.execute();
	}
	
	/**
	 * Type 0 asks about music and type 1 about effects; any other type is allowed unless
	 * everything is muted. For example, with mute-all off and effects muted, checkAudio(1) is
	 * false and checkAudio(2) is true.
	 */
	public static boolean checkAudio(int type) {
		boolean retVal = false;
		if (SettingsActivity.SettingsMuteAll) {
			
			retVal =  false;
		}
		else {
			if (type == 0) {
				retVal = (!SettingsActivity.SettingsMuteMusic);
			}
			else if (type == 1) {
				retVal = (!SettingsActivity.SettingsMuteEffects);
			}
			else {
				retVal = true;
			}
		}
		
		return retVal ; 
		
	}
	
	/*
	 * Play click sound
	 */
	public void clickSound(MediaPlayer p) {
		
		// The player passed in is released once it finishes, so the caller can't start it again.
		if (checkAudio(1)) {
			

			if (p == null) {
				System.out.println("Media player not initialized.");
				return;
			}
			
			p.setVolume(0.8f, 0.8f);
			p.start();
			
			p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			    @Override
			    public void onCompletion(MediaPlayer mp) {
			    	mp.release();
			    }
			});
		}
	}
	
	/**
	 * Same mute checks as checkAudio(0); the first call creates a looping player, and later calls
	 * only restart it if it isn't already playing.
	 */
	public static void startMusic(Context con) {
			if ( (!SettingsActivity.SettingsMuteAll) && (!SettingsActivity.SettingsMuteMusic)) {
				
				if (mBackgroundMusic == null) {
					mBackgroundMusic = MediaPlayer.create(con, R.raw.background);
					mBackgroundMusic.setLooping(true);
					startFadeIn(mBackgroundMusic);
					mBackgroundMusic.start();
				}
				
				else if (!mBackgroundMusic.isPlaying()) {
					startFadeIn(mBackgroundMusic);
					mBackgroundMusic.start();
				}
		}
	}
	
	/**
	 * A new player is created for each click and released when it finishes, so clicks that overlap
	 * don't share one.
	 */
	public void clickSound() {
		
		if (checkAudio(1)) {
			MediaPlayer p = MediaPlayer.create(getApplicationContext(), R.raw.click);
			if (p == null) {
				System.out.println("Media player not initialized.");
				return;
			}
			
			p.setVolume(0.8f, 0.8f);
			p.start();
			
			p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			    @Override
			    public void onCompletion(MediaPlayer mp) {
			    	mp.release();
			    }
			});
		}
	}
	
	/**
	 * Static form of the click sound for callers that have only a Context.
	 */
	public static void clickSound(Context con) {
		if (checkAudio(1)) {
			MediaPlayer p = MediaPlayer.create(con, R.raw.click);
			if (p == null) {
				System.out.println("Media player not initialized.");
				return;
			}
			
			p.setVolume(0.8f, 0.8f);
			p.start();
			
			p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			    @Override
			    public void onCompletion(MediaPlayer mp) {
			    	mp.release();
			    }
			});
		}
		
	}
	
	/**
	 * Fade level shared by every fade-in; startFadeIn doesn't reset it, and fadeInStep moves it
	 * up.
	 */
	public static float volume;
	/**
	 * Starts the player at zero volume and raises it every 250 ms on a daemon Timer thread, which
	 * doesn't keep the process alive.
	 */
	public static void startFadeIn (final MediaPlayer player )
	{
	    // Set initial volume for fade, making it low to begin
		player.setVolume(0.0f, 0.0f);
		
	    // Set up the timer
	    final Timer fadeInTimer = new Timer( true );
	 
	    // Schedule the timer to fire periodically (ie interpolation steps).
	    fadeInTimer.schedule(new TimerTask() {
	 
	        @Override
	        public void run() {

	        	fadeInStep(player, 0.02f );

				// From volume 0 with steps of 0.02, the eighth tick applies 0.14 and raises volume
				// to 0.16, which stops the timer about 2 s after the start.
				if (volume >= .15f) {
					// Fade completed. Cancel the timer
					fadeInTimer.cancel();
					fadeInTimer.purge();
				}
	        }
	    }, 250, 250 );   
	    // Adjust volume every 250 ms to achieve fade effect
	}

	public static void fadeInStep (final MediaPlayer player, final float deltaVolume )
	{
	    // Applies the current level before adding the step, so each tick sets the level the
	    // previous tick reached.
	    player.setVolume( volume, volume );
	    volume += deltaVolume;
	}
	
	/**
	 * Only shows the selected spinner entry as a toast; it sends nothing.
	 */
	public void updateChatColor(View itemSelected){
		
		Toast.makeText(BaseActivity.this,((Spinner)itemSelected).getSelectedItem().toString(), Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Plays the click sound, closes the navigation drawer and records position before starting the
	 * screen for that index.
	 */
	protected void openActivity(int position) {
		
		
		clickSound();
		mDrawerLayout.closeDrawer(mDrawerList);
		BaseActivity.position = position;
		switch (position) {
		case 0:
			startActivity(new Intent(BaseActivity.this, HomeActivity.class));
			break;
		case 1:
			startActivity(new Intent(BaseActivity.this, HomeActivity.class));
			break;
		case 2:
			startActivity(new Intent(BaseActivity.this, HackingConsoleActivity.class));
			break;
		case 3:
			startActivity(new Intent(BaseActivity.this, HackingresourcesActivity.class));
			break;
		case 4:
			startActivity(new Intent(BaseActivity.this, SpywareActivity.class));
			break;
		case 5:
			startActivity(new Intent(BaseActivity.this, HackinglogActivity.class));
			break;
		case 6:
			startActivity(new Intent(BaseActivity.this, OffensiveupgradesActivity.class));
			break;
		case 7:
			startActivity(new Intent(BaseActivity.this, BankActivity.class));
			break;
		case 8:
			startActivity(new Intent(BaseActivity.this, LotteryActivity.class));
			break;
		case 9:
			startActivity(new Intent(BaseActivity.this, StoreActivity.class));
			break;
		case 10:
			startActivity(new Intent(BaseActivity.this, LeaderboardActivity.class));
			break;
		case 11:
			startActivity(new Intent(BaseActivity.this, TournamentLandingActivity.class));
			break;
		case 12:
			startActivity(new Intent(BaseActivity.this, NotepadActivity.class));
			break;
		case 13:
			startActivity(new Intent(BaseActivity.this, NetworkdetailsActivity.class));
			break;
		case 14:
			startActivity(new Intent(BaseActivity.this, MinerActivity.class));
			break;
		case 15:
			startActivity(new Intent(BaseActivity.this, EmailActivity.class));
			break;
		case 16:
			startActivity(new Intent(BaseActivity.this, Tutorial1Activity.class));
			break;
		case 17:
			startActivity(new Intent(BaseActivity.this, preferenceActivity.class));
			break;
		case 18:
			startActivity(new Intent(BaseActivity.this, ForumActivity.class));
			break;
		case 19:
			startActivity(new Intent(BaseActivity.this, SettingsActivity.class));
			break;
		case 20:
			startActivity(new Intent(BaseActivity.this, ConnectWithUsActvitiy.class));
			break;
		case 21:
			// Logout clears the stored username before switching to the login screen.
			UserManager.clearUserName(BaseActivity.this);
			GlitchGlobals.intentChanger(BaseActivity.this, LoginActivity.class);
			break;

		// Any other index does nothing beyond the click sound and closing the drawer.
		default:
			break;
		}
	} 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		/**
		 * 
		 * Inflate the menu; this adds items to the action bar if it is present
		 */
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The drawer toggle gets the first chance to handle the item.
		if(actionBarDrawerToggle.onOptionsItemSelected(item)) return true;
		
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}
	

	/**
	 * Back never calls super here, so it only toggles the navigation drawer and never finishes the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		if (mDrawerLayout.isDrawerOpen(mDrawerList))
			mDrawerLayout.closeDrawer(mDrawerList);
		else
			mDrawerLayout.openDrawer(mDrawerList);
	}
	
	public void bottomNavMenu(View v) {
		clickSound();
		mDrawerLayout.openDrawer(mDrawerList);
	}
	
	public void bottomNavHome(View v) {
		clickSound();
		GlitchGlobals.intentChanger(this, HomeActivity.class);
	}
	
	/**
	 * Opening the right drawer triggers onDrawerOpened, which starts chat polling.
	 */
	public void bottomNavChat(View v) {
		clickSound();
		((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(BaseActivity.this.findViewById(R.id.right_drawer));
	}
	
	public void openChatRules(View view) {
		clickSound();
		GlitchGlobals.intentChanger(this, ChatrulesActivity.class);
	}
	
	public void progressToast() {

		Toast.makeText(this, "This feature is under development.", Toast.LENGTH_LONG).show();
	}
		

	/**
	 *  Open private message dialog when chatting
	 */
	
	public static View.OnClickListener chatUserListner = new View.OnClickListener() {
		
		
		Activity act;

		@Override
		public void onClick(View v) {
			// chatUser takes the fragment manager from the static act, not from its activity
			// argument, so this field's value does not affect the dialog.
			chatUser(v, act);

        }

		public void setActivity(Activity activity) {
			act = activity; 
			
		}
    };
	
	/**
	 * The name is the second whitespace-separated word of the tapped line with its colons removed,
	 * so "x Player1: hi" yields "Player1"; a line with fewer than two words would throw. System
	 * senders are ignored, staff get the moderator dialog and everyone else gets the chat dialog.
	 * The name and the text already typed are handed over through static fields before the dialog
	 * is shown.
	 */
	public static void chatUser(View v, Activity activity) {
		BaseActivity.clickSound(BaseActivity.rightView.getContext());
		TextView tv = (TextView) v;
		MessageBox = (EditText) BaseActivity.rightView.findViewById(R.id.newMessageBoxD);
		String oldText = MessageBox.getText().toString();
		String[] parts = tv.getText().toString().split("\\s+");
			String name = parts[1].replace(":", "");
			
			if (name.equals("Lottery") || name.equals("Network") || name.equals("Glitch System") || 
					name.equals("Warning") || name.equals("Network") || name.equals("Sticky") || 
					name.equals("Announcement") || name.equals("Bot Guard")) return;
			
			if (!UserManager.Role.equals("Staff")) {

				final chatDialog m = new chatDialog();

				chatDialog.setName(name);
				chatDialog.oldText = oldText;
				chatDialog.Manager = act.getFragmentManager();
				m.show(chatDialog.Manager, "");
			}
			else {
	
				final modMainDialog m = new modMainDialog();
	
				modMainDialog.setName(name);
				modMainDialog.oldText = oldText;
				modMainDialog.Manager = act.getFragmentManager();
				m.show(modMainDialog.Manager, "");
			}
		
	}
	
	/**
	 * sendCommandTask reads its command from an EditText, so the string is placed in a throwaway
	 * one that is never shown.
	 */
	public static void commandWrapper(Context con, String command) {
		EditText comd = new EditText(con);
		comd.setText(command);
		sendCommandTask sendCommand = new sendCommandTask(con, comd);
		sendCommand.execute();
	}
	
	/**
	 * Set background drawable (gradient of primary + secondary theme)
	 * 
	 *  @param v
	 */
	public void updateSkin(View...v) {

		// The same drawable is set on every view passed in, fading from the primary colour at the
		// top to the secondary colour at the bottom.
		GradientDrawable border2 = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {BaseActivity.primaryTheme,BaseActivity.secondaryTheme});
		border2.setCornerRadius((float) 0);

		for (View topic : v) {
			topic.setBackgroundDrawable(border2);
		}

	}
	
	/**
	 * Same gradient as updateSkin for one LinearLayout, with a new drawable on each call.
	 */
	public void updateSkinLinear(LinearLayout v) {
		
		GradientDrawable border2 = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {BaseActivity.primaryTheme,BaseActivity.secondaryTheme});
		border2.setCornerRadius((float) 0);

	
	         v.setBackgroundDrawable(border2);
	    

	}

    /**
     * Same as updateSkinLinear, typed for ImageButton; the TextView, Button and CheckBox versions
     * below differ only in the parameter type.
     */
    public void updateSkinImageButton(ImageButton imgButton) {


        GradientDrawable border2 = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] { BaseActivity.primaryTheme, BaseActivity.secondaryTheme });

        border2.setCornerRadius((float) 0);

        imgButton.setBackgroundDrawable(border2);


   }


   public void updateSkinTextView(TextView tv) {

       GradientDrawable border2 = new GradientDrawable(
               GradientDrawable.Orientation.TOP_BOTTOM, new int[] { BaseActivity.primaryTheme, BaseActivity.secondaryTheme });

       border2.setCornerRadius((float) 0);

       tv.setBackgroundDrawable(border2);


  }
   
   public void updateSkinButton(Button b) {

       GradientDrawable border2 = new GradientDrawable(
               GradientDrawable.Orientation.TOP_BOTTOM, new int[] { BaseActivity.primaryTheme, BaseActivity.secondaryTheme });

       border2.setCornerRadius((float) 0);

       b.setBackgroundDrawable(border2);


  }
   
   public void updateSkinCheckBox(CheckBox b) {

       GradientDrawable border2 = new GradientDrawable(
               GradientDrawable.Orientation.TOP_BOTTOM, new int[] { BaseActivity.primaryTheme, BaseActivity.secondaryTheme });

       border2.setCornerRadius((float) 0);

       b.setBackgroundDrawable(border2);


  }
	
	/**
	 * Toggle chat auto scroller 
	 * 
	 * @param view
	 */
	public void toggleAutoScroll(View view) {
		clickSound();
		final CheckBox checkBox = (CheckBox) view;
		// Turning auto-scroll on also jumps to the newest message right away; the setting changes
		// only in memory.
		if (checkBox.isChecked()) {
			SettingsActivity.SettingAutoScrollOn = true;
			ScrollView sv = (ScrollView) rightView.findViewById(R.id.chatDBox);
			sv.fullScroll(ScrollView.FOCUS_DOWN);
		} else {
			SettingsActivity.SettingAutoScrollOn = false;
		}
	}
	
public void togglechatDFilter(View view) {
		
		clickSound();
		final CheckBox checkBox = (CheckBox) view;
		// Changes only the in-memory flag, as the toasts tell the user.
		if (checkBox.isChecked()) {
			SettingsActivity.SettingChatFilterOn = true;
			Toast.makeText(BaseActivity.this, "New messages will be filtered. To save setting, please update under settings page.", Toast.LENGTH_LONG).show();
		}
		else {
			SettingsActivity.SettingChatFilterOn = false;
			Toast.makeText(BaseActivity.this, "New messages will not be filtered. Please refresh to filter older messages. To save setting, please update under settings page.", Toast.LENGTH_LONG).show();
		}
		
	}
	
	/**
	 * Does nothing here; onDrawerOpened calls it before polling starts.
	 */
	public void startChattingD() {
	}



	@Override
	public void onRestart() {
		super.onRestart();
		// A screen gone back to points the shared references at its own views again.
		asyncView = frameLayout;
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		pointChatHere();
		// If the chat drawer was still open when the user returns, polling that onPause stopped
		// starts again.
		if (mDrawerLayout.isDrawerOpen(rightView)) pollChat();
		pointDrawerHere();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// A screen returned to never shows the navigation drawer left open.
		mDrawerLayout.closeDrawer(mDrawerList);
		// Cancels a pause still pending from the previous screen: if A pauses and B resumes within
		// the 1 s sleep, A's thread sees stopMusic false and the music keeps playing.
		stopMusic = false;
		
		// Only resumes an existing player; creating it is left to startMusic.
		if (mBackgroundMusic != null && !mBackgroundMusic.isPlaying() && checkAudio(0)) {
			startFadeIn(mBackgroundMusic);
			this.mBackgroundMusic.start();
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		mDrawerLayout.closeDrawer(mDrawerList);
		stopMusic = true;
		
		// Pause the music after a short delay unless another activity resumed it meanwhile
		Thread musicT = new Thread() {
			public void run() {
				try {
					// The delay gives the next activity time to clear stopMusic in its onResume.
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				finally {
					if (mBackgroundMusic != null && stopMusic) mBackgroundMusic.pause();
				}
			}
		};
		musicT.start();
		// Polling stops when the screen leaves the foreground; onRestart resumes it if the chat
		// drawer is open.
		chatUpdating = false; 
		chatHandler.removeCallbacksAndMessages(null);
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pauses only if no later onResume has cleared stopMusic.
		if (mBackgroundMusic != null && stopMusic)  mBackgroundMusic.pause();
	}
	
	public void sendMessage(View view) {
		clickSound();
		EditText text = (EditText) findViewById(R.id.newMessageBoxD);
		// The trim rejects whitespace-only input, so "   " gets the toast and the box is cleared
		// instead of being sent.
		if (text.getText().toString().trim().length() == 0) {
			GlitchGlobals.Toast(BaseActivity.this, "The message cannot be blank!");
			text.setText("");
		}
		else {
			sendMessageTask send = new sendMessageTask(BaseActivity.this, text.getText().toString(), text);
			send.execute();
		}
	}
	
	public void sendCommand(View view) {
		clickSound();
		EditText text = (EditText) findViewById(R.id.commandBoxD);
		String s = text.getText().toString();
		// "last", "Last", "l" or "L" puts the previous command back in the box without sending;
		// any other text becomes lastCommand and is sent.
		if (s.equals("last") || s.equals("Last") || s.equals("l") || s.equals("L")) {
			text.setText(BaseActivity.lastCommand);
		}
		else {
			lastCommand = s;
			sendCommandTask send = new sendCommandTask(BaseActivity.this, text);
			send.execute();
		}
	}

}
