package portal;

import java.awt.Color;

/**
 * The presentation factory: builds the element tree of each screen's view under the player's
 * root, from the skin images, the button skins, the colours and the layouts it is given. The
 * dialogs come from ButtonLayoutBuilder. Each getter builds a new view.
 */
public class PresentationFactory extends ButtonLayoutBuilder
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

	public PresentationFactory(PanelSource skins, LayoutSpec dialog, TextResources colors, ScreenTheme detail,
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
	protected MenuEntry largeButton(ChildContainer parent, ButtonSkin skin, int[] xy, String label,
			Color[] colors, int z)
	{
		return PathResolver.createButton(parent, new ImageRegion[] { ImageAnimator.icon89, ImageAnimator.icon85,
				ImageAnimator.icon88 }, new ImageRegion[] { ImageAnimator.icon97, ImageAnimator.icon95,
				ImageAnimator.icon96 }, new ImageRegion[] { ImageAnimator.icon90, ImageAnimator.icon87,
				ImageAnimator.icon86 }, skin, xy, label, FontRegistry.FONT_32, colors, z);
	}

	/** A button of the skin at the place, with the small button images. */
	protected MenuEntry smallButton(ChildContainer parent, ButtonSkin skin, int[] xy, String label,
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
		ChildContainer frame = new ChildContainer(player, 0, 0, PortalController.WIDTH, 260, 5);
		ButtonSkin skin = screen.getSlotX();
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
		return createCards(false);
	}

	/**
	 * My Stuff's cards, the downloads page's: built as the title cards, whose parts they take when
	 * they show (DownloadCollection.copyStateFrom).
	 */
	public DownloadCollection getDownloadCollection()
	{
		return (DownloadCollection) createCards(true);
	}

	protected SegmentController createCards(boolean downloads)
	{
		MenuEntry[] items = new MenuEntry[5];
		for (int i = 0; i < items.length; i++)
		{
			items[i] = createCard(false);
		}
		MenuEntry focus = createCard(true);
		FrameAnimation left = arrow(player, ImageAnimator.icon43, ImageAnimator.icon44, 20, 520, 7);
		FrameAnimation right = arrow(player, ImageAnimator.icon45, ImageAnimator.icon46, 1840, 520, 7);
		int width = cards.getSize().getDimensions()[0];
		int height = cards.getSize().getDimensions()[1];
		return downloads ? new DownloadCollection(player, items, focus, new PositionedImage[0], left, right, width,
				height, this) : new SegmentController(player, items, focus, new PositionedImage[0], left, right, width,
				height, this);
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
		ChildContainer frame = new ChildContainer(player, 0, 0, PortalController.WIDTH, PortalController.HEIGHT, 10);
		int[][] tabs = detail.getTileCells();
		ButtonSkin[] tabSkins = { screen.getSlotUpperB(), screen.getSlotUpperC(), screen.getSlotUpperD() };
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
		ButtonSkin rowSkin = screen.getSlotZ();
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

	/**
	 * The manage page: the detail page without the My Stuff button, its first button Delete All,
	 * with the three storage meters (label and bar each) in a row above the item rows, as wide as
	 * a row, and a status line under the item descriptions.
	 */
	public MeterDetailPanel getMeterPanel()
	{
		DetailPanel page = getDetailPanel(false);
		((WrappedTextLabel) page.topButtons[0]).setText(TranslationManager.getInstance().getString("DELETE_ALL_BUTTON"));
		int[] row = detail.getMenuCells()[0];
		int height = screen.getSlotZ().getSegmentEnd(0) / 2;
		int y = row[1] - height - 24;
		// The bars' place and height, which the panel reads from its first frame; the meters'
		// layout images are not drawn. The meters layout (PixelBuffers) is empty without a
		// layout file, so the detail page's rows place them.
		PositionedImage bar = new PositionedImage(page.frame, ImageAnimator.icon18, row[0], y, 24);
		bar.setBounds(row[0], y, screen.getSlotZ().getSegmentStart(0), height);
		MeasuredText[] labels = new MeasuredText[3];
		ColoredRect[] bars = new ColoredRect[6];
		// The fills of My Stuff, other content and available, in white borders.
		Color[] fills = { strings.getDetailMenuRuntime(), new Color(34, 38, 104), strings.getDownloadDetailMenuMeter() };
		for (int i = 0; i < 3; i++)
		{
			labels[i] = new MeasuredText(page.frame, FontRegistry.FONT_24, strings.getDetailMenuTitle(), "", row[0], y,
					400, height, 24);
			bars[2 * i] = new ColoredRect(page.frame, row[0], y, 0, height, strings.getDownloadDetailMenuTitle(), 24);
			bars[2 * i + 1] = new ColoredRect(page.frame, row[0], y, 0, height, fills[i], 25);
		}
		WrappedText status = new WrappedText(page.frame, FontRegistry.FONT_24, strings.getDetailMenuTitle(), "",
				row[0], 862, screen.getSlotZ().getSegmentStart(0), height, 24);
		return new MeterDetailPanel(player, page.frame, page.topButtons, (WrappedTextLabel[]) page.primaryItems,
				page.fill, page.titleText, status, page.runtimeText, page.upArrow, page.downArrow, page.leftArrow,
				page.rightArrow, page.meters, page.meterFills, 24, 19, page.meterInfo, bar, null, labels[0], bar,
				null, labels[1], bar, null, labels[2], 10, 30, page.panels, page.previewFrame,
				new ImageBox[] { page.preview }, page.descriptions, bars[0], bars[1], bars[2], bars[3], bars[4],
				bars[5], 0, 10);
	}

	/**
	 * The playback popup and timeline, one set per video height (480, 720, 1080): the Top Menu and
	 * Return to Live Extras buttons on their background, the eight frames of the buffering
	 * sequence, and the timeline with its times.
	 */
	public PlaybackOverlay getPlaybackOverlay()
	{
		TranslationManager text = TranslationManager.getInstance();
		Color[][] colors = { strings.getPopup480TopMenuColors(), strings.getPopup480ReturnColors(),
				strings.getPopup720TopMenuColors(), strings.getPopup720ReturnColors(),
				strings.getPopup1080TopMenuColors(), strings.getPopup1080ReturnColors() };
		ItemContainer[] buttons = new ItemContainer[3];
		ItemContainer[] frames = new ItemContainer[3];
		for (int i = 0; i < 3; i++)
		{
			ChildContainer panel = new ChildContainer(player, 0, 0, PortalController.WIDTH, PortalController.HEIGHT, 14);
			panel.setEnabled(true);
			ButtonSkin skin = screen.getSlotUpperA();
			int width = skin.getSegmentStart(0);
			PositionedImage back = new PositionedImage(panel, ImageAnimator.icon66, 960 - width - 40, 860,
					2 * width + 80, skin.getSegmentEnd(0) + 60, 56);
			buttons[i] = new ExtrasScreen(player, (WrappedTextLabel) smallButton(panel, skin, new int[] {
					960 - width - 10, 890 }, text.getString("POPUP_TOP_MENU"), colors[2 * i], 57),
					(WrappedTextLabel) smallButton(panel, skin, new int[] { 970, 890 }, text
							.getString("POPUP_RETURN_TO_LIVE_EXTRAS_BUTTON"), colors[2 * i + 1], 57), back);
			frames[i] = new ItemContainer(player);
			frames[i].names = new String[8];
			frames[i].items = new Drawable[8];
			for (int f = 0; f < 8; f++)
			{
				frames[i].names[f] = f == 0 ? "imageSequence" : "imageSequence_" + f;
				frames[i].items[f] = arrow(player, ImageAnimator.icon81, ImageAnimator.icon82, 930 + 40
						* (int) Math.round(Math.cos(f * Math.PI / 4)), 500 + 40 * (int) Math.round(Math.sin(f * Math.PI / 4)), 58);
			}
		}
		return new PlaybackOverlay(player, buttons[0], buttons[1], buttons[2], frames[0], frames[1], frames[2],
				timeline(590, strings.getPlayback720Duration(), strings.getPlayback720Current()), timeline(886, strings
						.getPlayback720Duration(), strings.getPlayback720Current()), timeline(1327, strings
						.getPlayback1080Duration(), strings.getPlayback1080Current()));
	}

	/**
	 * A timeline of the width at the foot of the screen: its background and fill, with the
	 * current time left of it and the duration right of it. (ControlLayout, PlaybackControls and
	 * PlaybackControlsLayer build these from the skin's layout once a layout file fills it.)
	 */
	protected ItemContainer timeline(int width, Color duration, Color current)
	{
		int x = (PortalController.WIDTH - width) / 2;
		ItemContainer group = new ItemContainer(player);
		group.names = new String[] { "playback_timeline_background_1080", "playback_timelineFill_1080", "duration",
				"currentTime" };
		group.items = new Drawable[] { new PositionedImage(player, ImageAnimator.icon233, x, 1000, width, 12, 50),
				new PositionedImage(player, ImageAnimator.icon235, x, 1000, 0, 12, 51),
				new MeasuredText(player, FontRegistry.FONT_TIME, duration, "00:00:00", x + width + 20, 990, 120, 30, 55),
				new MeasuredText(player, FontRegistry.FONT_TIME, current, "00:00:00", x - 140, 990, 120, 30, 54) };
		return group;
	}

	/** The actions of an item: two buttons that move beside the item's row. */
	public MenuScene getMenuScene()
	{
		ChildContainer frame = new ChildContainer(player, 0, 0, PortalController.WIDTH, PortalController.HEIGHT, 12);
		frame.setEnabled(true);
		ButtonSkin skin = screen.getSlotV();
		int[][] first = detail.getGridBounds();
		int[][] second = detail.getGridCells();
		return new MenuScene(player, (WrappedTextLabel) smallButton(frame, skin, first[0], "", strings
				.getDetailOptionColors(), 41), (WrappedTextLabel) smallButton(frame, skin, second[0], "", strings
				.getDetailOptionColors(), 41), first, second);
	}

	/** The sort options: the three sort buttons and Close on the sort background, with a title. */
	public SortOptionsMenu getSortOptionsMenu()
	{
		TranslationManager text = TranslationManager.getInstance();
		int[] origin = sort.getSideButtonBounds();
		ChildContainer panel = new ChildContainer(player, 0, 0, PortalController.WIDTH, PortalController.HEIGHT, 13);
		int[] close = sort.getWideBounds();
		// The background's size, which holds the close button at its top right.
		int right = origin[0] + sort.getMainButtonBounds()[0];
		int bottom = origin[1] + sort.getMainButtonBounds()[1];
		PositionedImage left = new PositionedImage(panel, ImageAnimator.icon19, origin[0], origin[1], -1, bottom
				- origin[1], 46);
		PositionedImage rightEdge = new PositionedImage(panel, ImageAnimator.icon55, right
				- ImageAnimator.icon55.getWidth(), origin[1], -1, bottom - origin[1], 46);
		PositionedImage fill = new PositionedImage(panel, ImageAnimator.icon66, origin[0]
				+ ImageAnimator.icon19.getWidth(), origin[1], right - ImageAnimator.icon55.getWidth() - origin[0]
				- ImageAnimator.icon19.getWidth(), bottom - origin[1], 46);
		MenuEntry[] buttons = {
				largeButton(panel, screen.getSlotR(), sort.getTopItemBounds(), "", strings.getSortReleaseColors(), 47),
				largeButton(panel, screen.getSlotR(), sort.getMiddleItemBounds(), "", strings.getSortContentColors(), 47),
				largeButton(panel, screen.getSlotQ(), sort.getBottomItemBounds(), "", strings.getSortAlphabeticalColors(), 47),
				smallButton(panel, screen.getSlotT(), close, text.getString("CLOSE_BUTTON"), strings.getSortCloseColors(), 47) };
		ShadowedLabel title = new ShadowedLabel(panel, FontRegistry.FONT_36_B, strings.getSortTitle(), text
				.getString("SORT_TITLES_TITLE"), sort.getTopItemBounds()[0], origin[1] + 30, 600, 50);
		String[][] labels = { { text.getString("NEWEST_RELEASE_FIRST_BUTTON"), text.getString("OLDEST_RELEASE_FIRST_BUTTON") },
				{ text.getString("NEWEST_CONTENT_FIRST_BUTTON"), text.getString("OLDEST_CONTENT_FIRST_BUTTON") },
				{ text.getString("A_TO_Z_BUTTON"), text.getString("Z_TO_A_BUTTON") } };
		return new SortOptionsMenu(player, panel, buttons, title, labels, new SceneElement[] { left, fill, rightEdge });
	}

	/**
	 * The RSS ticker at the foot of the menu: three provider slots between the arrows, the text
	 * strip on the field background right of the arrows, and the provider name's box.
	 */
	public TickerMenuGraphics getTickerGraphics()
	{
		int[] origin = ticker.getFooterBounds();
		int[] size = ticker.getHeaderBounds();
		int[] left = ticker.getLeftArrowBounds();
		int[] right = ticker.getRightArrowBounds();
		int x = right[0] + ImageAnimator.icon64.getWidth();
		ChildContainer frame = new ChildContainer(player, origin[0], origin[1], size[0], size[1], 8);
		new PositionedImage(frame, ImageAnimator.icon74, x, origin[1], size[0] - x, size[1], 1)
				.setEnabled(true);
		FrameAnimation[] slots = new FrameAnimation[3];
		ImageBox[] pictures = new ImageBox[3];
		int slot = (right[0] - left[0] - ImageAnimator.icon62.getWidth()) / 3;
		for (int i = 0; i < 3; i++)
		{
			int slotX = left[0] + ImageAnimator.icon62.getWidth() + i * slot;
			slots[i] = new FrameAnimation(frame, new ImageRegion[] { ImageAnimator.icon48, ImageAnimator.icon49,
					ImageAnimator.icon47 }, new int[] { slotX, slotX, slotX }, new int[] { origin[1], origin[1], origin[1] },
					new int[] { slot - 4, slot - 4, slot - 4 }, new int[] { size[1], size[1], size[1] }, new int[] { 100,
							100, 100 }, 2);
			pictures[i] = new ImageBox(frame, AppSettings.getInstance().getImageCache(), ImageAnimator.icon188,
					slotX + 6, origin[1] + 6, slot - 16, size[1] - 12, 3);
		}
		FrameAnimation[] arrows = { arrow(frame, ImageAnimator.icon62, ImageAnimator.icon63, left[0], left[1], 2),
				arrow(frame, ImageAnimator.icon64, ImageAnimator.icon65, right[0], right[1], 2) };
		ChildContainer strip = new TickerMenuGraphics.Strip(frame, x + 10, origin[1], size[0] - x - 20, size[1], 2);
		TextLine text = new TextLine(strip, FontRegistry.FONT_28, strings.getRssMessage(), "", x + 10, origin[1]
				+ (size[1] - SceneGraphics.getLineHeight(FontRegistry.FONT_28)) / 2, 1);
		int[] name = ticker.getOkButtonBounds();
		int[] box = ticker.getLabelBounds();
		return new TickerMenuGraphics(player, frame, slots, pictures, arrows, strip, text, new WrappedText(frame,
				FontRegistry.FONT_28, strings.getRssFeedName(), "", name[0] + 10, name[1], box[0] - 20, box[1], 5),
				new ColoredRect(frame, name[0], name[1], box[0], box[1], ticker.getBlackColor(), 4));
	}

	/** The resume question: its message over the Yes and No buttons, on the dialog frame. */
	public ButtonGroupPanel getButtonGroupPanel()
	{
		TranslationManager text = TranslationManager.getInstance();
		int[] origin = geometry.getFocusCoords();
		ChildContainer container = new ChildContainer(player, origin[0], origin[1], ImageAnimator.dialogFrame
				.getWidth(), ImageAnimator.dialogFrame.getHeight(), 15);
		container.setEnabled(true);
		MenuEntry[] buttons = {
				smallButton(container, screen.getSlotP(), geometry.getNormalCoords(), text.getString("YES_BUTTON"),
						strings.getLoadingCancelColors(), 18),
				smallButton(container, screen.getSlotP(), geometry.getHeaderCoords(), text.getString("NO_BUTTON"),
						strings.getLoadingCancelColors(), 18) };
		WrappedText message = new WrappedText(container, FontRegistry.TITLE_FONT_46, strings.getLoadingHeader(), text
				.getString("RESUME_PLAYBACK"), geometry.getBorderCoords()[0], geometry.getBorderCoords()[1], geometry
				.getBackgroundCoords()[0], geometry.getBackgroundCoords()[1], 19);
		return new ButtonGroupPanel(player, buttons, new SceneElement[] { new PositionedImage(container,
				ImageAnimator.dialogFrame, origin[0], origin[1], 15) }, message);
	}

	/**
	 * The bottom navigation under the ticker: Top Menu, Sort Titles and, with help, Help with the
	 * help indicator, at the bottom navigation's places, then the audio button's on and off
	 * pictures at theirs.
	 */
	public SwitchableMenuItem getSwitchableMenuItem(boolean help)
	{
		TranslationManager text = TranslationManager.getInstance();
		ChildContainer frame = new ChildContainer(player, 0, 0, PortalController.WIDTH, PortalController.HEIGHT, 7);
		int[][] places = bottomNav.getLevelTable();
		ButtonSkin[] skins = { screen.getSlotA(), screen.getSlotB(), screen.getSlotC() };
		String[] labels = { "TOP_MENU_BUTTON", "SORT_TITLES_BUTTON", "HELP_BUTTON" };
		Color[][] colors = { strings.getBottomNavTopMenuColors(), strings.getBottomNavSortColors(),
				strings.getBottomNavHelpColors() };
		MenuEntry[] buttons = new MenuEntry[help ? 3 : 2];
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i] = smallButton(frame, skins[i], places[i], text.getString(labels[i]), colors[i], 2);
		}
		int[][] audio = bottomNav.getLevelIndexTable();
		FrameAnimation[] switches = {
				new FrameAnimation(frame, new ImageRegion[] { ImageAnimator.icon35, ImageAnimator.icon36,
						ImageAnimator.icon34 }, audio[0][0], audio[0][1], 100, 2),
				new FrameAnimation(frame, new ImageRegion[] { ImageAnimator.icon68, ImageAnimator.icon69,
						ImageAnimator.icon67 }, audio[1][0], audio[1][1], 100, 2) };
		int[] indicator = bottomNav.getLevelCounts();
		return new SwitchableMenuItem(player, frame, buttons, switches, help ? new PositionedImage(frame,
				ImageAnimator.icon94, indicator[0], indicator[1], 3) : null);
	}

	/** A background of the width and height at the place: its left end, fill and right end. */
	protected SceneElement[] background(ViewListener parent, ImageRegion left, ImageRegion fill, ImageRegion right,
			int[] xy, int[] size, int z)
	{
		int end = xy[0] + size[0] - right.getWidth();
		return new SceneElement[] { new PositionedImage(parent, left, xy[0], xy[1], -1, size[1], z),
				new PositionedImage(parent, fill, xy[0] + left.getWidth(), xy[1], end - xy[0] - left.getWidth(), size[1], z),
				new PositionedImage(parent, right, end, xy[1], -1, size[1], z) };
	}

	/**
	 * The help page: its background and the text box's, the sections (overview, sorting with
	 * sort, the news ticker with rss, downloading, storage) left of the box, the text in it, the
	 * arrows over and under it and the Back button.
	 */
	public ControlPanel getControlPanel(boolean rss, boolean sort)
	{
		TranslationManager text = TranslationManager.getInstance();
		ChildContainer frame = new ChildContainer(player, 0, 0, PortalController.WIDTH, PortalController.HEIGHT, 13);
		SceneElement[] page = background(frame, ImageAnimator.icon52, ImageAnimator.icon59, ImageAnimator.icon16, help
				.getBoundsA(), help.getBoundsB(), 1);
		SceneElement[] box = background(frame, ImageAnimator.icon57, ImageAnimator.icon21, ImageAnimator.icon17, help
				.getBoundsC(), help.getBoundsD(), 2);
		SceneElement[] backgrounds = { page[0], page[1], page[2], box[0], box[1], box[2] };
		boolean[] shown = { true, sort, rss, true, true };
		int[][] places = { help.getBoundsJ(), help.getBoundsK(), help.getBoundsL(), help.getBoundsM(), help.getBoundsN() };
		ButtonSkin[] skins = { screen.getSlotH(), screen.getSlotG(), screen.getSlotF(), screen.getSlotE(),
				screen.getSlotD() };
		String[] labels = { "OVERVIEW_HELP_BUTTON", "SORT_TITLES_HELP_BUTTON", "RSS_HELP_BUTTON",
				"DOWNLOADING_HELP_BUTTON", "STORAGE_MANAGEMENT_HELP_BUTTON" };
		Color[][] colors = { strings.getHelpOverviewColors(), strings.getHelpSortColors(), strings.getHelpRssColors(),
				strings.getHelpDownloadColors(), strings.getHelpStorageColors() };
		MenuEntry[] sections = new MenuEntry[3 + (sort ? 1 : 0) + (rss ? 1 : 0)];
		for (int i = 0, n = 0; i < shown.length; i++)
		{
			if (shown[i])
			{
				sections[n++] = largeButton(frame, skins[i], places[i], text.getString(labels[i]), colors[i], 3);
			}
		}
		int[] area = help.getBoundsE();
		int[] size = help.getBoundsF();
		int[] up = help.getBoundsG();
		int[] down = help.getBoundsH();
		FrameAnimation[] arrows = {
				new FrameAnimation(frame, new ImageRegion[] { ImageAnimator.icon81, ImageAnimator.icon82,
						ImageAnimator.icon82 }, up[0], up[1], 100, 3),
				new FrameAnimation(frame, new ImageRegion[] { ImageAnimator.icon83, ImageAnimator.icon84,
						ImageAnimator.icon84 }, down[0], down[1], 100, 3) };
		return new ControlPanel(player, frame, backgrounds, new ScrollingText(frame, "", FontRegistry.FONT_28, strings
				.getHelpText(), area[0], area[1], size[0], size[1], 3), sections, arrows, smallButton(frame, screen
				.getSlotI(), help.getBoundsI(), text.getString("BACK_BUTTON"), strings.getHelpCloseColors(), 3));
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

	/**
	 * The date/weather widget: the time and the date at the clock's first two places, left of the
	 * weather picture at the third; the pictures by condition code.
	 */
	public DateTimeDisplay getDateTimeDisplay()
	{
		ChildContainer frame = new ChildContainer(player, 0, 0, 1920, 160, 4);
		int[] weather = clock.getStarts();
		return new DateTimeDisplay(player, frame, new MeasuredText(frame, FontRegistry.FONT_28_B, strings.getTimeDate(),
				"", clock.getOffsets()[0], clock.getOffsets()[1], weather[0] - clock.getOffsets()[0], 36, 2),
				new MeasuredText(frame, FontRegistry.FONT_20, strings.getTimeDate(), "", clock.getLengths()[0], clock
						.getLengths()[1], weather[0] - clock.getLengths()[0], 26, 2), new PositionedImage(frame,
						ImageAnimator.icon23, weather[0], weather[1], 2), new ImageRegion[] { ImageAnimator.icon23,
						ImageAnimator.icon24, ImageAnimator.icon25, ImageAnimator.icon26, ImageAnimator.icon27,
						ImageAnimator.icon28, ImageAnimator.icon29, ImageAnimator.icon173, ImageAnimator.icon174,
						ImageAnimator.icon175, ImageAnimator.icon176 });
	}
}
