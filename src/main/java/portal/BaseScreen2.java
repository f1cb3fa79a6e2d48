package portal;

import java.awt.Color;

/**
 * The presentation factory: builds the element tree of each screen's view under the player's
 * root, from the skin images, the button skins, the colours and the layouts it is given. The
 * dialogs come from ButtonLayoutBuilder. Each getter builds a new view.
 */
public class BaseScreen2 extends ButtonLayoutBuilder
{
	/** Rest places of the five title cards, slot 0 in the middle, as the card tables end. */
	private static final int[][] CARD_POSITIONS = { { 566, 293 }, { 1080, 387 }, { 1369, 428 }, { 142, 428 },
			{ 325, 387 } };
	private static final float[] CARD_SCALES = { 1f, 0.6667f, 0.52f, 0.52f, 0.6667f };

	protected ScreenTheme detail;
	protected MenuLayoutBase sort;
	protected ScreenInfo cards;
	protected PositionLayoutBase help;
	protected ScreenLayoutBase ticker;
	protected IntMatrixProvider bottomNav;
	protected ArraySource clock;
	protected TableProvider popup;
	protected ScreenLayoutBase meters;

	public BaseScreen2(PanelSource skins, LayoutSpec dialog, TextResources colors, ScreenTheme detail,
			MenuLayoutBase sort, ScreenInfo cards, PositionLayoutBase help, ScreenLayoutBase ticker,
			IntMatrixProvider bottomNav, ArraySource clock, TableProvider popup, ScreenLayoutBase meters)
	{
		super(skins, dialog, colors);
		this.detail = detail;
		this.sort = sort;
		this.cards = cards;
		this.help = help;
		this.ticker = ticker;
		this.bottomNav = bottomNav;
		this.clock = clock;
		this.popup = popup;
		this.meters = meters;
	}

	/** A button of the skin at the place, with the large button images. */
	protected PlaybackControl2 largeButton(ChildContainer parent, SegmentIndex2 skin, int[] xy, String label,
			Color[] colors, int z)
	{
		return PathResolver.createButton(parent, new ImageRegion[] { ImageAnimator.icon89, ImageAnimator.icon85,
				ImageAnimator.icon88 }, new ImageRegion[] { ImageAnimator.icon97, ImageAnimator.icon95,
				ImageAnimator.icon96 }, new ImageRegion[] { ImageAnimator.icon90, ImageAnimator.icon87,
				ImageAnimator.icon86 }, skin, xy, label, FontRegistry.FONT_32, colors, z);
	}

	/** A button of the skin at the place, with the small button images. */
	protected PlaybackControl2 smallButton(ChildContainer parent, SegmentIndex2 skin, int[] xy, String label,
			Color[] colors, int z)
	{
		return PathResolver.createButton(parent, new ImageRegion[] { ImageAnimator.icon79, ImageAnimator.icon80,
				ImageAnimator.icon78 }, new ImageRegion[] { ImageAnimator.icon92, ImageAnimator.icon93,
				ImageAnimator.icon91 }, new ImageRegion[] { ImageAnimator.icon76, ImageAnimator.icon77,
				ImageAnimator.icon75 }, skin, xy, label, FontRegistry.FONT_28, colors, z);
	}

	/** A label on a clear picture of its size. */
	protected WrappedTextLabel textLabel(ViewListener parent, int x, int y, int width, int height, java.awt.Font font,
			Color[] colors, int z)
	{
		ImageRegion blank = new ImageRegion(SceneGraphics.createBuffer(width, height));
		return new WrappedTextLabel(parent, new ImageRegion[] { blank, blank, blank }, x, y, height, width, "", font,
				colors, z);
	}

	/** A two-frame image (normal, selected) that shows frame 1 while its level is 1. */
	protected FrameAnimation arrow(ViewListener parent, ImageRegion normal, ImageRegion selected, int x, int y, int z)
	{
		return new FrameAnimation(parent, new ImageRegion[] { normal, selected }, x, y, 100, z);
	}

	/** The categories row: the selected name on the middle button, three names each side. */
	public ButtonMenu getButtonMenu()
	{
		ChildContainer frame = new ChildContainer(player, 0, 0, 1920, 260, 5);
		SegmentIndex2 skin = screen.getSlotX();
		int x = skin.getSegmentCount();
		int y = skin.getLayerCount();
		int width = skin.getSegmentStart(0);
		int height = skin.getSegmentEnd(0);
		WrappedTextLabel[] labels = new WrappedTextLabel[7];
		for (int place = 0; place < 7; place++)
		{
			if (place == 3)
			{
				labels[place] = (WrappedTextLabel) largeButton(frame, skin, new int[] { x, y }, "",
						strings.getChannelColors(), 32);
			}
			else
			{
				int left = place < 3 ? x - (3 - place) * 235 : x + width + 10 + (place - 4) * 235;
				labels[place] = textLabel(frame, left, y, 225, height, FontRegistry.FONT_28, strings.getChannelColors(),
						31);
			}
		}
		return new ButtonMenu(player, frame, labels);
	}

	/** One title card: its picture, title art, name and Enter button, drawn offscreen. */
	protected MenuScreen createCard(boolean focusCard)
	{
		int width = cards.getSize().getDimensions()[0];
		int height = cards.getSize().getDimensions()[1];
		int pictureHeight = height - 120;
		MenuScreen card;
		if (focusCard)
		{
			card = new InfoMenuScreen(player, null, null, null, null, null, null, null, 0, 0, width, height, 6);
		}
		else
		{
			card = new MenuScreen(player, null, null, null, null, null, null, 0, 0, width, height, 5);
		}
		// The parts are drawn into the card, so they are made after it.
		card.buttons = new SceneElement[] { new ColoredRect(card, 0, 0, width, height, new Color(34, 38, 104), 1) };
		card.subtitleLabel = new ImageBox(card, AppSettings.getInstance().getImageCache(), ImageAnimator.icon188, 0, 0,
				width, pictureHeight, 2);
		card.titleLabel = new ImageBox(card, AppSettings.getInstance().getImageCache(), ImageAnimator.icon15, 0, 0,
				width, pictureHeight / 3, 3);
		card.infoLabel = new WrappedText(card, FontRegistry.FONT_36_B, strings.getTitleCardTitle(), "", 20,
				pictureHeight - 60, width - 40, 56, 4);
		card.topButton = (WrappedTextLabel) smallButton(card, screen.getSlotUpperA(), new int[] {
				(width - screen.getSlotUpperA().getSegmentStart(0)) / 2, pictureHeight + 5 },
				TranslationManager.getInstance().getString("ENTER_BUTTON"), strings.getTitleCardEnterColors(), 5);
		card.images = new PositionedImage[] {
				new PositionedImage(card, ImageAnimator.icon194, 0, 0, width, 6, 3),
				new PositionedImage(card, ImageAnimator.icon195, 0, pictureHeight - 6, width, 6, 3),
				new PositionedImage(card, ImageAnimator.icon190, 0, 0, 6, pictureHeight, 3),
				new PositionedImage(card, ImageAnimator.icon191, width - 6, 0, 6, pictureHeight, 3) };
		if (focusCard)
		{
			((InfoMenuScreen) card).detailLabel = new WrappedText(card, FontRegistry.FONT_24, strings
					.getTitleCardContentDescription(), "", 20, pictureHeight - 100, width - 40, 40, 4);
		}
		return card;
	}

	/** The title cards: five cards, the focus card that moves in front, and the arrows. */
	public SegmentController getSegmentController()
	{
		PlaybackControl2[] items = new PlaybackControl2[5];
		for (int i = 0; i < items.length; i++)
		{
			items[i] = createCard(false);
		}
		return new SegmentController(player, items, createCard(true), new PositionedImage[0], arrow(player,
				ImageAnimator.icon43, ImageAnimator.icon44, 20, 520, 7), arrow(player, ImageAnimator.icon45,
				ImageAnimator.icon46, 1840, 520, 7), cards.getSize().getDimensions()[0], cards.getSize()
				.getDimensions()[1], this);
	}

	/** The rest places of the first count title cards. */
	public int[][] createPositions(int count)
	{
		int[][] positions = new int[count][];
		for (int i = 0; i < count; i++)
		{
			positions[i] = CARD_POSITIONS[i % CARD_POSITIONS.length];
		}
		return positions;
	}

	/** The scales of the first count title cards at rest. */
	public float[] createScales(int count)
	{
		float[] scales = new float[count];
		for (int i = 0; i < count; i++)
		{
			scales[i] = CARD_SCALES[i % CARD_SCALES.length];
		}
		return scales;
	}

	/** The tables the title cards move by. */
	public ScaleTableSet createTableSet()
	{
		return new ScaleTableSet(player, cards);
	}

	/**
	 * The detail page: the top buttons (My Stuff only with myStuff, the sort options, close), the
	 * category title, the preview with its frame and the runtime, four item rows with a download
	 * meter each, the focused item's description and the arrows.
	 */
	public DetailPanel getDetailPanel(boolean myStuff)
	{
		TranslationManager text = TranslationManager.getInstance();
		ChildContainer frame = new ChildContainer(player, 0, 0, 1920, 1080, 10);
		int[][] tabs = detail.getTileCells();
		SegmentIndex2[] tabSkins = { screen.getSlotUpperB(), screen.getSlotUpperC(), screen.getSlotUpperD() };
		String[] tabLabels = { "ADD_TO_MYSTUFF_BUTTON", "SORT_TITLES_BUTTON", "CLOSE_BUTTON" };
		Color[][] tabColors = { strings.getDetailNavFavoritesColors(), strings.getDetailNavHelpColors(),
				strings.getDetailNavCloseColors() };
		int first = myStuff ? 0 : 1;
		Drawable[] top = new Drawable[3 - first];
		for (int i = first; i < 3; i++)
		{
			top[i - first] = smallButton(frame, tabSkins[i], tabs[i], text.getString(tabLabels[i]), tabColors[i], 23);
		}
		int[][] rows = detail.getMenuCells();
		SegmentIndex2 rowSkin = screen.getSlotZ();
		WrappedTextLabel[] items = new WrappedTextLabel[rows.length];
		PositionedImage[] panes = new PositionedImage[rows.length];
		PositionedImage[] meterBacks = new PositionedImage[rows.length];
		PositionedImage[] meterFills = new PositionedImage[rows.length];
		WrappedText[] descriptions = new WrappedText[rows.length];
		int meterX = rows[0][0] + rowSkin.getSegmentStart(0) - ImageAnimator.icon18.getWidth() - 30;
		for (int i = 0; i < rows.length; i++)
		{
			items[i] = (WrappedTextLabel) largeButton(frame, rowSkin, rows[i], "", strings.getDetailContentColors(), 22);
			panes[i] = new PositionedImage(frame, ImageAnimator.icon61, rows[i][0], rows[i][1], rowSkin
					.getSegmentStart(0), rowSkin.getSegmentEnd(0), 40, 21);
			int meterY = rows[i][1] + (rowSkin.getSegmentEnd(0) - ImageAnimator.icon18.getHeight()) / 2;
			meterBacks[i] = new PositionedImage(frame, ImageAnimator.icon18, meterX, meterY, 24);
			meterFills[i] = new PositionedImage(frame, ImageAnimator.icon20, meterX, meterY, 25);
			descriptions[i] = new WrappedText(frame, FontRegistry.FONT_24, strings.getDetailContentColors()[0], "",
					rows[0][0], 760, rowSkin.getSegmentStart(0), 100, 22);
		}
		int[][] frameParts = detail.getRowCells();
		PositionedImage[] previewFrame = { new PositionedImage(frame, ImageAnimator.icon192, frameParts[0][0], frameParts[0][1], 23),
				new PositionedImage(frame, ImageAnimator.icon193, frameParts[1][0], frameParts[1][1], 23),
				new PositionedImage(frame, ImageAnimator.icon197, frameParts[2][0], frameParts[2][1], 23),
				new PositionedImage(frame, ImageAnimator.icon196, frameParts[3][0], frameParts[3][1], 23) };
		int previewLeft = frameParts[0][0] + ImageAnimator.icon192.getWidth();
		int previewTop = frameParts[2][1] + ImageAnimator.icon197.getHeight();
		ImageBox preview = new ImageBox(frame, AppSettings.getInstance().getImageCache(), ImageAnimator.icon188,
				previewLeft, previewTop, frameParts[1][0] - previewLeft, frameParts[3][1] - previewTop, 22);
		int[] up = detail.getPanelBounds();
		int[] down = detail.getShadowBounds();
		int fillWidth = ImageAnimator.icon20.getWidth();
		int fillHeight = ImageAnimator.icon20.getHeight();
		return new DetailPanel(player, frame, top, items, new InsetRect(frame, 140, 200, 1640, 700, 3, 3, strings
				.getDetailMenuTitle(), new Color(19, 16, 43), 10), new WrappedText(frame, FontRegistry.FONT_36_B,
				strings.getDetailMenuTitle(), "", frameParts[0][0], tabs[0][1], tabs[0][0] - frameParts[0][0] - 20,
				screen.getSlotUpperB().getSegmentEnd(0), 22), new WrappedText(frame, FontRegistry.FONT_24, strings
				.getDetailMenuRuntime(), "", frameParts[0][0], frameParts[3][1] + 20, frameParts[1][0]
				- frameParts[0][0], 40, 22), arrow(frame, ImageAnimator.icon81, ImageAnimator.icon82, up[0], up[1], 23),
				arrow(frame, ImageAnimator.icon83, ImageAnimator.icon84, down[0], down[1], 23), arrow(frame,
						ImageAnimator.icon43, ImageAnimator.icon44, 40, 520, 23), arrow(frame, ImageAnimator.icon45,
						ImageAnimator.icon46, 1830, 520, 23), meterBacks, meterFills, 24, 19, new ScreenInfo(
						new ScreenInfo.Size(fillWidth, fillHeight), fillWidth, fillHeight, fillWidth, fillHeight),
				panes, previewFrame, new ImageBox[] { preview }, descriptions);
	}

	/** The actions of an item: two buttons that move beside the item's row. */
	public MenuScene getMenuScene()
	{
		ChildContainer frame = new ChildContainer(player, 0, 0, 1920, 1080, 12);
		frame.setEnabled(true);
		SegmentIndex2 skin = screen.getSlotV();
		int[][] first = detail.getGridBounds();
		int[][] second = detail.getGridCells();
		return new MenuScene(player, (WrappedTextLabel) smallButton(frame, skin, first[0], "", strings
				.getDetailOptionColors(), 41), (WrappedTextLabel) smallButton(frame, skin, second[0], "", strings
				.getDetailOptionColors(), 41), first, second);
	}

	/** The sort options: the three sort buttons and Close on the sort background, with a title. */
	public ButtonMenu2 getButtonMenu2()
	{
		TranslationManager text = TranslationManager.getInstance();
		int[] origin = sort.getSideButtonBounds();
		ChildContainer panel = new ChildContainer(player, 0, 0, 1920, 1080, 13);
		int[] close = sort.getWideBounds();
		int right = origin[0] + 2 * (sort.getTopItemBounds()[0] - origin[0]) + screen.getSlotQ().getSegmentStart(0);
		int bottom = sort.getBottomItemBounds()[1] + 2 * (sort.getTopItemBounds()[1] - origin[1])
				- screen.getSlotQ().getSegmentEnd(0);
		PositionedImage left = new PositionedImage(panel, ImageAnimator.icon19, origin[0], origin[1], -1, bottom
				- origin[1], 46);
		PositionedImage rightEdge = new PositionedImage(panel, ImageAnimator.icon55, right
				- ImageAnimator.icon55.getWidth(), origin[1], -1, bottom - origin[1], 46);
		PositionedImage fill = new PositionedImage(panel, ImageAnimator.icon66, origin[0]
				+ ImageAnimator.icon19.getWidth(), origin[1], right - ImageAnimator.icon55.getWidth() - origin[0]
				- ImageAnimator.icon19.getWidth(), bottom - origin[1], 46);
		PlaybackControl2[] buttons = {
				largeButton(panel, screen.getSlotR(), sort.getTopItemBounds(), "", strings.getSortReleaseColors(), 47),
				largeButton(panel, screen.getSlotR(), sort.getMiddleItemBounds(), "", strings.getSortContentColors(), 47),
				largeButton(panel, screen.getSlotQ(), sort.getBottomItemBounds(), "", strings.getSortAlphabeticalColors(), 47),
				smallButton(panel, screen.getSlotT(), close, text.getString("CLOSE_BUTTON"), strings.getSortCloseColors(), 47) };
		ShadowedLabel title = new ShadowedLabel(panel, FontRegistry.FONT_36_B, strings.getSortTitle(), text
				.getString("SORT_TITLES_TITLE"), sort.getTopItemBounds()[0], origin[1] + 30, 600, 50);
		String[][] labels = { { text.getString("NEWEST_RELEASE_FIRST_BUTTON"), text.getString("OLDEST_RELEASE_FIRST_BUTTON") },
				{ text.getString("NEWEST_CONTENT_FIRST_BUTTON"), text.getString("OLDEST_CONTENT_FIRST_BUTTON") },
				{ text.getString("A_TO_Z_BUTTON"), text.getString("Z_TO_A_BUTTON") } };
		return new ButtonMenu2(player, panel, buttons, title, labels, new SceneElement[] { left, fill, rightEdge });
	}

	/** The panel with a cancel and a continue button, and a title over three lines. */
	public TextPanel getFirstPanel()
	{
		return buildContinueLayout();
	}

	/** The panel with one button under a title and a message. */
	public TextPanel getSecondPanel()
	{
		return buildSingleLayout();
	}

	/** The panel with two buttons under a title and a message. */
	public TextPanel getThirdPanel()
	{
		return buildCancelLayout();
	}

	public TextPanel getFourthPanel()
	{
		return buildContinueLayout();
	}

	public TextPanel getFifthPanel()
	{
		return buildSingleLayout();
	}

	public TextPanel getSixthPanel()
	{
		return buildCancelLayout();
	}
}
