/*
 * Runs a live wallpaper scene built from stacked sprites: a sky background, stars, three cloud
 * bands, a landscape, a house, a bunny and foreground bushes. The engine calls
 * onCreateEngineOptions, then onCreateResources, then onCreateScene, and each stage relies on
 * fields set by the stage before it: camera size and dimen first, then the atlases, texture
 * regions and layer objects. The "easterwallpapersettings" preferences give the starting animation
 * flags, and the house and cloud layers are registered as change listeners on them. Launcher
 * scroll offsets go into a WallState, which notifies the landscape wrapper and the observers added
 * by the house, bunny and bushes layers.
 */
package com.solritor.wallpaper.easter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.solritor.wallpaper.easter.layers.BunnyLayer;
import com.solritor.wallpaper.easter.layers.BushesLayer;
import com.solritor.wallpaper.easter.layers.CloudsBottomLayer;
import com.solritor.wallpaper.easter.layers.CloudsHenLayer;
import com.solritor.wallpaper.easter.layers.CloudsTopLayer;
import com.solritor.wallpaper.easter.layers.HouseLayer;
import com.solritor.wallpaper.easter.modifiers.HorizontalModifier;
import com.solritor.wallpaper.easter.modifiers.ReverseFlashModifier;
import com.solritor.wallpapers.observer.WallLayer;
import com.solritor.wallpapers.observer.WallState;
import com.solritor.wallpapers.res.Dimen;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public class EasterService extends BaseLiveWallpaperService {

	Scene mainScene;
	/* Layer 1 - Sky background */
	private BitmapTextureAtlas layer1Bg;
	private ITextureRegion layer1BgTextureRegion;
	private BitmapTextureAtlas layer1Stars;
	private ITextureRegion layer1StarsTextureRegion;

	private CloudsTopLayer cloudsTopLayer;
	private BitmapTextureAtlas layer1CloudsTop;

	private CloudsBottomLayer cloudsBottomLayer;
	private BitmapTextureAtlas layer1CloudsBottom;

	private CloudsHenLayer cloudsHenLayer;
	private BitmapTextureAtlas layer1CloudsHen;

	/* Layer 2 - Landscape background */
	private BitmapTextureAtlas layer2Bg;
	private ITextureRegion layer2BgTextureRegion;

	/* Layer 3 - House */
	private BitmapTextureAtlas layer3Bg;
	private ITextureRegion layer3BgTextureRegion;
	private HouseLayer houseLayer;
	private BitmapTextureAtlas layer3Elements;

	/* Layer 4 - Bunny */
	private BitmapTextureAtlas layer4Bg;
	private ITextureRegion layer4BgTextureRegion;
	private BunnyLayer bunnyLayer;

	/* Layer 5 - Foreground bushes */
	private BitmapTextureAtlas layer5Bg;
	private ITextureRegion layer5BgTextureRegion;
	private BushesLayer bushesLayer;

	private Camera camera;
	private WallState wallState;

	private SharedPreferences prefs;

	private Dimen dimen;

	/**
	 * These defaults hold only until onCreateEngineOptions overwrites both with the display's
	 * pixel size. Being static, the values are shared by every instance of the service, and the
	 * later stages read them to place sprites.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Name of the preferences file opened in onCreateResources, where the animation flags are
	 * read.
	 */
	public static final String SHARED_PREFS_NAME = "easterwallpapersettings";
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers the default display's full pixel size, so one scene unit is one screen
		// pixel and the ratio policy keeps that aspect ratio.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		
		CAMERA_WIDTH = metrics.widthPixels;
		CAMERA_HEIGHT = metrics.heightPixels;

		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Dimen must exist before onCreateResources and onCreateScene run, because every atlas
		// size and sprite position below comes from it in pixels.
		dimen = new Dimen(getResources());
		dimen.setCameraWidth(CAMERA_WIDTH);
		dimen.setCameraHeight(CAMERA_HEIGHT);
		return new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Asset paths below resolve under gfx/, so "stars.png" means gfx/stars.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		/* Layer 1 */
		layer1Bg = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer1_bg_atlas_width),
				dimen.pxInt(R.dimen.layer1_bg_atlas_height));
		layer1Stars = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer1_stars_atlas_width),
				dimen.pxInt(R.dimen.layer1_stars_atlas_height));
		layer1CloudsTop = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer1_clouds_top_atlas_width),
				dimen.pxInt(R.dimen.layer1_clouds_top_atlas_height));
		layer1CloudsBottom = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer1_clouds_bottom_atlas_width),
				dimen.pxInt(R.dimen.layer1_clouds_bottom_atlas_height));
		layer1CloudsHen = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer1_clouds_hen_atlas_width),
				dimen.pxInt(R.dimen.layer1_clouds_hen_atlas_height));

		/* Layer 2 */
		layer2Bg = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer2_bg_atlas_width),
				dimen.pxInt(R.dimen.layer2_bg_atlas_height));

		/* Layer 3 */
		layer3Bg = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer3_bg_atlas_width),
				dimen.pxInt(R.dimen.layer3_bg_atlas_height));
		layer3Elements = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer3_elements_atlas_width),
				dimen.pxInt(R.dimen.layer3_elements_atlas_height));

		/* Layer 4 */
		layer4Bg = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer4_bg_atlas_width),
				dimen.pxInt(R.dimen.layer4_bg_atlas_height));

		/* Layer 5 */
		layer5Bg = new BitmapTextureAtlas(getTextureManager(),
				dimen.pxInt(R.dimen.layer5_bg_atlas_width),
				dimen.pxInt(R.dimen.layer5_bg_atlas_height));

		// Each image is placed at 0,0 in an atlas of its own, so every atlas holds exactly one
		// picture and its resource size must be at least that image's size.
		layer1BgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layer1Bg, this, "layer_1/layer_1.jpg", 0, 0);
		layer1StarsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layer1Stars, this, "stars.png", 0, 0);

		layer2BgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layer2Bg, this, "layer_2/layer_2.png", 0, 0);

		layer3BgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layer3Bg, this, "layer_3/layer_3.png", 0, 0);

		layer4BgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layer4Bg, this, "layer_4/layer_4.png", 0, 0);

		layer5BgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(layer5Bg, this, "layer_5/layer_5.png", 0, 0);

		houseLayer = new HouseLayer(dimen);
		bunnyLayer = new BunnyLayer(dimen);
		bushesLayer = new BushesLayer(dimen);
		cloudsTopLayer = new CloudsTopLayer(dimen);
		cloudsBottomLayer = new CloudsBottomLayer(dimen);
		cloudsHenLayer = new CloudsHenLayer(dimen);

		// Only the house and cloud layers fill atlases of their own here. The bunny and bushes
		// layers get no atlas, and in onCreateScene they receive only a background sprite.
		houseLayer.createResources(this, layer3Elements);
		cloudsTopLayer.createResources(this, layer1CloudsTop);
		cloudsBottomLayer.createResources(this, layer1CloudsBottom);
		cloudsHenLayer.createResources(this, layer1CloudsHen);


		// Loading comes after every region has been placed in its atlas.
		layer1Bg.load();
		layer1Stars.load();
		layer1CloudsTop.load();
		layer1CloudsBottom.load();
		layer1CloudsHen.load();
		layer2Bg.load();
		layer3Bg.load();
		layer3Elements.load();
		layer4Bg.load();
		layer5Bg.load();
		
		// The house and cloud layers act as the change listeners, so preference edits made after
		// start-up reach them directly.
		prefs = getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(houseLayer);
		prefs.registerOnSharedPreferenceChangeListener(cloudsTopLayer);
		prefs.registerOnSharedPreferenceChangeListener(cloudsBottomLayer);
		prefs.registerOnSharedPreferenceChangeListener(cloudsHenLayer);
		
		// Signals the engine that resources are ready, which lets it go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		mainScene = new Scene();
		VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// The preDraw override only calls super, so the sprite draws as a plain Sprite. Wrapped in
		// a SpriteBackground, it fills behind every attached child.
		Sprite bgSprite = new Sprite(0, 0, layer1BgTextureRegion,
				vertexBufferObjectManager) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
			}
		};

		SpriteBackground layer1BackgroundSprite = new SpriteBackground(
				bgSprite);
		mainScene.setBackground(layer1BackgroundSprite);

		Sprite layer1StarsSprite = new Sprite(
				dimen.pxInt(R.dimen.layer1_stars_x),
				dimen.pxInt(R.dimen.layer1_stars_y),
				layer1StarsTextureRegion, vertexBufferObjectManager) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
			}
		};

		// Bottom-aligns the image, then shifts it by the resource offset. For example, with a
		// screen height of 1280, a region height of 600 and an offset of 20, y = 1280 - 600 + 20 =
		// 700, so the image spans 700 to 1300 and sits 20 px below the bottom edge.
		Sprite layer2BgSprite = new Sprite(
				0,
				CAMERA_HEIGHT - layer2BgTextureRegion.getHeight()
						+ dimen.pxInt(R.dimen.layer2_bg_offset_y),
				layer2BgTextureRegion, vertexBufferObjectManager);

		Sprite layer3BgSprite = new Sprite(0, CAMERA_HEIGHT
				- layer3BgTextureRegion.getHeight()
				+ dimen.pxInt(R.dimen.layer3_bg_offset_y),
				layer3BgTextureRegion, vertexBufferObjectManager);
		// Layers 4 and 5 are bottom-aligned with no offset, so their lower edge meets the screen's
		// lower edge.
		Sprite layer4BgSprite = new Sprite(0, CAMERA_HEIGHT
				- layer4BgTextureRegion.getHeight(), layer4BgTextureRegion,
				vertexBufferObjectManager);

		Sprite layer5BgSprite = new Sprite(0, CAMERA_HEIGHT
				- layer5BgTextureRegion.getHeight(), layer5BgTextureRegion,
				vertexBufferObjectManager);

		// Children draw in the order they are attached. The result is stars, landscape, the
		// bottom, top and hen clouds, then house, bunny and bushes, so each later layer covers the
		// ones before it.
		mainScene.attachChild(layer1StarsSprite);
		mainScene.attachChild(layer2BgSprite);
		
		

		// Each cloud layer must build its sprites before attaching them, since attachSprites adds
		// whatever createSprites produced.
		cloudsBottomLayer.createSprites(vertexBufferObjectManager);
		cloudsBottomLayer.attachSprites(mainScene);

		cloudsTopLayer.createSprites(vertexBufferObjectManager);
		cloudsTopLayer.attachSprites(mainScene);
		
		cloudsHenLayer.createSprites(vertexBufferObjectManager);
		cloudsHenLayer.attachSprites(mainScene);

		// The house gets its background sprite before its own sprites are built and attached.
		houseLayer.setBgSprite(layer3BgSprite);
		houseLayer.createSprites(vertexBufferObjectManager);
		houseLayer.attachSprites(mainScene);

		bunnyLayer.setBgSprite(layer4BgSprite);
		bunnyLayer.attachSprites(mainScene);

		bushesLayer.setBgSprite(layer5BgSprite);
		bushesLayer.attachSprites(mainScene);

		// WallState is created only after every sprite exists, and onOffsetsChanged stays inactive
		// until this field is set.
		wallState = new WallState(CAMERA_WIDTH, CAMERA_HEIGHT);
		// The landscape has no layer object, so it follows the scroll through a plain WallLayer
		// wrapper around its sprite.
		wallState.registerObserver(new WallLayer(
				layer2BgSprite));
		
		houseLayer.addObservers(wallState);
		bunnyLayer.addObservers(wallState);
		bushesLayer.addObservers(wallState);
		
		// A missing key counts as true, so animation is on until the user turns it off.
		boolean isHouseAnimation = prefs.getBoolean("houseAnimation", true);
		houseLayer.setAnimationEnabled(isHouseAnimation);
		// The house modifier is registered whatever the preference says; only the flag set just
		// above reflects it.
		houseLayer.registerSpriteModifier(mainScene, new ReverseFlashModifier(
				0.2f, 1200, 1200, 1, 2));
		boolean isCloudAnimation = prefs.getBoolean("cloudAnimation", true);
		Log.d("easter", "CloudAnimation " + isCloudAnimation);
		// Each cloud band gets its own vertical range, in pixels, from dimension resources, and
		// the modifier receives the camera width along with it.
		float topYMin = dimen.px(R.dimen.layer1_clouds_top_y_min);
		float topYMax = dimen.px(R.dimen.layer1_clouds_top_y_max);
		cloudsTopLayer.registerSpriteModifier(mainScene, 
				new HorizontalModifier(CAMERA_WIDTH, 25.0f, 40.0f, topYMin, topYMax, 1, 1), isCloudAnimation);
		cloudsTopLayer.setAnimationEnabled(isCloudAnimation);
		float bottomYMin = dimen.px(R.dimen.layer1_clouds_bottom_y_min);
		float bottomYMax = dimen.px(R.dimen.layer1_clouds_bottom_y_max);
		cloudsBottomLayer.registerSpriteModifier(mainScene, 
				new HorizontalModifier(CAMERA_WIDTH, 60.0f, 80.0f, bottomYMin, bottomYMax, 1, 1), isCloudAnimation);
		cloudsBottomLayer.setAnimationEnabled(isCloudAnimation);
		
		float henYMin = dimen.px(R.dimen.layer1_clouds_hen_y_min);
		float henYMax = dimen.px(R.dimen.layer1_clouds_hen_y_max);
		cloudsHenLayer.registerSpriteModifier(mainScene,
				new HorizontalModifier(CAMERA_WIDTH, 30.0f, 40.0f, henYMin, henYMax, 1, 1), isCloudAnimation);
		cloudsHenLayer.setAnimationEnabled(isCloudAnimation);

		// Hands the finished scene to the engine, which then calls onPopulateScene.
		pOnCreateSceneCallback.onCreateSceneFinished(mainScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Nothing is left to populate, since onCreateScene already attached every layer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/* Passes the home screen scroll offset on to the observing layers. */
	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {
		// Offsets can arrive before onCreateScene has built wallState, so such events are dropped.
		if (wallState != null) {
			// Only the horizontal fraction is used; the vertical and pixel offsets are ignored.
			wallState.offset = pXOffset;
			wallState.notifyObservers();
		}
	}

}
