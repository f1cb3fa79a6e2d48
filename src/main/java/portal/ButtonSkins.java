/*
 * Supplies thirty fixed button skins, each created once when the class initializes and handed out
 * unchanged by exactly one accessor, so every caller and every ButtonSkins instance shares the
 * same thirty objects. The accessors getSlotA through getSlotZ and then getSlotUpperA through
 * getSlotUpperD map one to one onto the fields in declaration order. None of them takes arguments
 * or computes anything, so the caller picks a skin only by the method it calls. Several fields
 * repeat another field argument for argument, in groups of two or three. Each is still its own
 * object, so == tells them apart although their contents match.
 */
package portal;

/**
 * ButtonSkins holds a fixed set of button skins as static constants and hands them out through the
 * getSlot accessors. Every skin has the same shape: three ButtonFrame entries in the order _n, _s,
 * _a, each naming its images in the order right, fill, left with a width and a height; then two
 * ints; then two tables of three rows by three entries. The rows of both tables follow the same
 * _n, _s, _a order as the frames. Small skins use the button_small_1080 images and large skins use
 * button_large_1080. Within a family the file names never change, only the numbers do. All skins
 * are built during class initialization, in declaration order. If any ButtonSkin or ButtonFrame
 * constructor here throws, initialization of the whole class fails and every accessor becomes
 * unusable, not just the one skin.
 */
public class ButtonSkins extends PanelSource {

    // --- Small buttons ---

    private static final ButtonSkin smallPanelA = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 268, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 268, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 268, 103)
            },
            496,
            952,
            new int[][] {
                    { 0, 57, 210 },
                    { 0, 57, 210 },
                    { 0, 57, 210 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * Matches smallPanelA in every argument: 268 by 103 frames for all three states, ints 496 and
     * 952, rows { 0, 57, 210 }, and an all-zero second table. It is still a separate object, so
     * the skins from getSlotA and getSlotB are distinct under == while holding equal values.
     */
    private static final ButtonSkin smallPanelB = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 268, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 268, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 268, 103)
            },
            496,
            952,
            new int[][] {
                    { 0, 57, 210 },
                    { 0, 57, 210 },
                    { 0, 57, 210 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * A third copy of the smallPanelA arguments. In this trio each first-table row ends 58 below
     * the frame's first number (268 minus 210). The 328-wide small skins keep the same gap of 58
     * with 270. The second table is all zero, so no state row carries a value there.
     */
    private static final ButtonSkin smallPanelC = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 268, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 268, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 268, 103)
            },
            496,
            952,
            new int[][] {
                    { 0, 57, 210 },
                    { 0, 57, 210 },
                    { 0, 57, 210 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    // --- Large buttons ---

    private static final ButtonSkin largeSlot698 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 454, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 422, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 454, 126)
            },
            140,
            698,
            new int[][] {
                    { 0, 72, 388 },
                    { 16, 72, 388 },
                    { 0, 72, 388 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * Differs from largeSlot698 only in the second int, 618 instead of 698. Across the five
     * largeSlot skins that value steps down by 80 each time (698, 618, 538, 458, 378), while the
     * first int stays 140 and frames and tables stay identical.
     */
    private static final ButtonSkin largeSlot618 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 454, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 422, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 454, 126)
            },
            140,
            618,
            new int[][] {
                    { 0, 72, 388 },
                    { 16, 72, 388 },
                    { 0, 72, 388 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * In this family the _s frame is 32 narrower and 35 shorter than _n and _a (422 by 91 against
     * 454 by 126). Only the _s rows of both tables differ: a leading 16 in the first table, and 18
     * in every entry of the second, where the _n and _a rows hold { 0, 0, 1 }.
     */
    private static final ButtonSkin largeSlot538 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 454, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 422, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 454, 126)
            },
            140,
            538,
            new int[][] {
                    { 0, 72, 388 },
                    { 16, 72, 388 },
                    { 0, 72, 388 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * In each large skin whose _n frame is 126 high, the third first-table entry sits 66 below the
     * _n frame's first number. The pairs are 454 and 388 here, 458 and 392 in the track skins, 707
     * and 641 in the card skins, 708 and 642 in largeBar315, and 443 and 377 in largeStrip101. The
     * middle entry is 72 in every one of them.
     */
    private static final ButtonSkin largeSlot458 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 454, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 422, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 454, 126)
            },
            140,
            458,
            new int[][] {
                    { 0, 72, 388 },
                    { 16, 72, 388 },
                    { 0, 72, 388 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * Last of the largeSlot series, with second int 378. The first int, both tables and all three
     * frames equal those of largeSlot698, so keeping the five alike means repeating any edit to a
     * shared value in all five declarations.
     */
    private static final ButtonSkin largeSlot378 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 454, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 422, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 454, 126)
            },
            140,
            378,
            new int[][] {
                    { 0, 72, 388 },
                    { 16, 72, 388 },
                    { 0, 72, 388 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    // --- Extra button sizes ---

    private static final ButtonSkin smallBanner1469 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 328, 103)
            },
            1469,
            293,
            new int[][] {
                    { 0, 57, 270 },
                    { 0, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * Laid out like the largeSlot skins but 4 wider: frames of 458 and 426 instead of 454 and 422,
     * and a third first-table entry of 392 instead of 388. The gap of 66 and the narrowing of 32
     * from _n to _s therefore hold unchanged. Both ints are new, 486 and 888.
     */
    private static final ButtonSkin largeTrack888A = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 458, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 426, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 458, 126)
            },
            486,
            888,
            new int[][] {
                    { 0, 72, 392 },
                    { 16, 72, 392 },
                    { 0, 72, 392 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * Same arguments as largeTrack888A, built as a separate object, so getSlotJ and getSlotK
     * return distinct instances with equal contents.
     */
    private static final ButtonSkin largeTrack888B = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 458, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 426, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 458, 126)
            },
            486,
            888,
            new int[][] {
                    { 0, 72, 392 },
                    { 16, 72, 392 },
                    { 0, 72, 392 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * Takes several values of the 126-high large layout at exactly two thirds: _n and _a height 84
     * from 126, middle first-table entry 48 from 72, and second-table _s entries 12 from 18. Other
     * values do not follow that ratio: 305 is not two thirds of 454, the _s height is 61, and the
     * _s lead is 10. No single factor recreates the skin from the 126-high ones, and its _n and _a
     * second-table rows are all zero rather than { 0, 0, 1 }.
     */
    private static final ButtonSkin largeWide592A = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 305, 84),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 285, 61),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 305, 84)
            },
            324,
            592,
            new int[][] {
                    { 0, 48, 261 },
                    { 10, 48, 261 },
                    { 0, 48, 261 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 12, 12, 12 },
                    { 0, 0, 0 }
            });

    /**
     * Duplicate of largeWide592A, with ints 324 and 592 and the same frames and tables. getSlotL
     * returns one copy and getSlotM the other.
     */
    private static final ButtonSkin largeWide592B = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 305, 84),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 285, 61),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 305, 84)
            },
            324,
            592,
            new int[][] {
                    { 0, 48, 261 },
                    { 10, 48, 261 },
                    { 0, 48, 261 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 12, 12, 12 },
                    { 0, 0, 0 }
            });

    /**
     * A smaller large layout: frames of 205 by 57 for _n and _a and 191 by 42 for _s, so _s is 14
     * narrower and 15 shorter. The tables repeat the wide pattern at this size, with 6 leading the
     * _s row, 33 and 174 after it, and 8 in each _s entry of the second table.
     */
    private static final ButtonSkin largeWide394A = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 205, 57),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 191, 42),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 205, 57)
            },
            216,
            394,
            new int[][] {
                    { 0, 33, 174 },
                    { 6, 33, 174 },
                    { 0, 33, 174 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 8, 8, 8 },
                    { 0, 0, 0 }
            });

    /**
     * Duplicate of largeWide394A, with ints 216 and 394. getSlotO returns this copy and getSlotN
     * the other.
     */
    private static final ButtonSkin largeWide394B = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 205, 57),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 191, 42),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 205, 57)
            },
            216,
            394,
            new int[][] {
                    { 0, 33, 174 },
                    { 6, 33, 174 },
                    { 0, 33, 174 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 8, 8, 8 },
                    { 0, 0, 0 }
            });

    /**
     * Uses the 328 by 103 small frames shared with smallBanner1469, smallBar315 and smallPanel610,
     * with identical tables of { 0, 57, 270 } rows and zeros. Across those four skins only the two
     * ints change, here 622 and 596.
     */
    private static final ButtonSkin smallCard596 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 328, 103)
            },
            622,
            596,
            new int[][] {
                    { 0, 57, 270 },
                    { 0, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * The 126-high large frames here are 707 for _n and _a and 675 for _s, still 32 apart, with
     * 641 as the third first-table entry. The first int is 589, and the _s rows keep the 16 lead
     * and the 18 entries of the other 126-high skins.
     */
    private static final ButtonSkin largeCard637 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 707, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 675, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 707, 126)
            },
            589,
            637,
            new int[][] {
                    { 0, 72, 641 },
                    { 16, 72, 641 },
                    { 0, 72, 641 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * Differs from largeCard637 only in the second int, 544 against 637, a step of 93. Frames,
     * tables and the first int of 589 are repeated verbatim.
     */
    private static final ButtonSkin largeCard544 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 707, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 675, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 707, 126)
            },
            589,
            544,
            new int[][] {
                    { 0, 72, 641 },
                    { 16, 72, 641 },
                    { 0, 72, 641 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * One unit wider than the card frames (708 and 676, third entry 642). It shares both ints,
     * 1270 and 315, with smallBar315, which uses the small images, so the two skins agree in those
     * two numbers while their frames and tables differ.
     */
    private static final ButtonSkin largeBar315 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 708, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 676, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 708, 126)
            },
            1270,
            315,
            new int[][] {
                    { 0, 72, 642 },
                    { 16, 72, 642 },
                    { 0, 72, 642 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * Small counterpart of largeBar315 with the same ints of 1270 and 315. Unlike the large skin,
     * all three frames are the same 328 by 103, and the _s row of each table matches the others,
     * so this skin has no separate _s values.
     */
    private static final ButtonSkin smallBar315 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 328, 103)
            },
            1270,
            315,
            new int[][] {
                    { 0, 57, 270 },
                    { 0, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * The only skin in which _n and _s match but _a differs. The _a frame is 147 by 47 rather than
     * 147 by 45, its first-table row has 24 in the middle instead of 25, and its second-table row
     * starts with 0 where the _n and _s rows start with 1. Editing one state row here changes only
     * that state.
     */
    private static final ButtonSkin smallSquare264 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 147, 45),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 147, 45),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 147, 47)
            },
            276,
            264,
            new int[][] {
                    { 0, 25, 121 },
                    { 0, 25, 121 },
                    { 0, 24, 121 }
            },
            new int[][] {
                    { 1, 0, 0 },
                    { 1, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * Keeps all three states identical at 220 by 69, with rows { 0, 38, 181 } and a zero second
     * table. 220 minus 181 gives a gap of 39 between the frame's first number and the third entry.
     */
    private static final ButtonSkin smallSquare397 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 220, 69),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 220, 69),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 220, 69)
            },
            414,
            397,
            new int[][] {
                    { 0, 38, 181 },
                    { 0, 38, 181 },
                    { 0, 38, 181 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * Same frames and tables as smallCard596. Only the ints differ, 794 and 610 against 622 and
     * 596.
     */
    private static final ButtonSkin smallPanel610 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 328, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 328, 103)
            },
            794,
            610,
            new int[][] {
                    { 0, 57, 270 },
                    { 0, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * The narrowest of the 126-high large frames: 443 for _n and _a and 411 for _s, with 377 as
     * the third entry. It keeps the gaps of 32 and 66 seen in the other large skins of that
     * height. Its ints are 736 and 101.
     */
    private static final ButtonSkin largeStrip101 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 443, 126),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 411, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 443, 126)
            },
            736,
            101,
            new int[][] {
                    { 0, 72, 377 },
                    { 16, 72, 377 },
                    { 0, 72, 377 }
            },
            new int[][] {
                    { 0, 0, 1 },
                    { 18, 18, 18 },
                    { 0, 0, 1 }
            });

    /**
     * Apart from smallTray701B, the only small skin whose _s table rows differ from its _n and _a
     * rows. The _s frame is 296 by 76 against 330 by 110, 34 smaller each way. The _s first-table
     * row leads with 17, and the second table holds 18 in the _s row and { 1, 0, 1 } in the _n and
     * _a rows.
     */
    private static final ButtonSkin smallTray701A = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 330, 110),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 296, 76),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 330, 110)
            },
            1011,
            701,
            new int[][] {
                    { 0, 57, 270 },
                    { 17, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 1, 0, 1 },
                    { 18, 18, 18 },
                    { 1, 0, 1 }
            });

    /**
     * Here _s is the largest frame, 1231 by 91, against 1205 by 66 for _n and 1226 by 86 for _a.
     * All three states differ, and this is the only large skin whose _n and _a frames are unequal.
     * The first-table rows lead with 13, 0 and 8 for _n, _s and _a, and all end in 1179. The
     * second table puts 12 in every _n and _a entry and 0 in the _s row, the reverse of the other
     * large skins.
     */
    private static final ButtonSkin largeInset412 = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_n.png",
                            "button_large_1080_fill_n.png",
                            "button_large_1080_left_n.png"
                    }, 1205, 66),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_s.png",
                            "button_large_1080_fill_s.png",
                            "button_large_1080_left_s.png"
                    }, 1231, 91),
                    new ButtonFrame(new String[] {
                            "button_large_1080_right_a.png",
                            "button_large_1080_fill_a.png",
                            "button_large_1080_left_a.png"
                    }, 1226, 86)
            },
            519,
            412,
            new int[][] {
                    { 13, 54, 1179 },
                    { 0, 54, 1179 },
                    { 8, 54, 1179 }
            },
            new int[][] {
                    { 12, 12, 12 },
                    { 0, 0, 0 },
                    { 12, 12, 12 }
            });

    /**
     * Matches smallTray701A in ints and tables but uses frames 67 narrower, 263 and 229 against
     * 330 and 296, with the same heights of 110 and 76. The third first-table entry stays 270, so
     * here it exceeds the _n frame's first number by 7 instead of lying below it.
     */
    private static final ButtonSkin smallTray701B = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 263, 110),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 229, 76),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 263, 110)
            },
            1011,
            701,
            new int[][] {
                    { 0, 57, 270 },
                    { 17, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 1, 0, 1 },
                    { 18, 18, 18 },
                    { 1, 0, 1 }
            });

    /**
     * Frames are 378 by 103 for _n and _a but 379 by 103 for _s. The tables do not mirror this
     * one-unit difference: all three rows stay { 0, 57, 270 }, with zero second-table entries.
     */
    private static final ButtonSkin smallStrip223A = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 378, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 379, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 378, 103)
            },
            870,
            223,
            new int[][] {
                    { 0, 57, 270 },
                    { 0, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * Second of three identical smallStrip223 skins, all with ints 870 and 223 and the 378 and 379
     * frame widths.
     */
    private static final ButtonSkin smallStrip223B = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 378, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 379, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 378, 103)
            },
            870,
            223,
            new int[][] {
                    { 0, 57, 270 },
                    { 0, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    /**
     * Third copy. getSlotUpperB, getSlotUpperC and getSlotUpperD each return one of the three, so
     * an edit meant to reach all of them has to be made in each declaration.
     */
    private static final ButtonSkin smallStrip223C = new ButtonSkin(
            new ButtonFrame[] {
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_n.png",
                            "button_small_1080_fill_n.png",
                            "button_small_1080_left_n.png"
                    }, 378, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_s.png",
                            "button_small_1080_fill_s.png",
                            "button_small_1080_left_s.png"
                    }, 379, 103),
                    new ButtonFrame(new String[] {
                            "button_small_1080_right_a.png",
                            "button_small_1080_fill_a.png",
                            "button_small_1080_left_a.png"
                    }, 378, 103)
            },
            870,
            223,
            new int[][] {
                    { 0, 57, 270 },
                    { 0, 57, 270 },
                    { 0, 57, 270 }
            },
            new int[][] {
                    { 0, 0, 0 },
                    { 0, 0, 0 },
                    { 0, 0, 0 }
            });

    // --- Accessors ---

    public ButtonSkin getSlotA() {
        // Returns the static smallPanelA field itself, so every call and every ButtonSkins
        // instance yields the same object. Every accessor below works the same way for its own
        // field.
        return smallPanelA;
    }

    /**
     * Returns smallPanelB, equal in content to the skins from getSlotA and getSlotC but a
     * different object.
     */
    public ButtonSkin getSlotB() {
        return smallPanelB;
    }

    /**
     * Third of the identical small-panel trio. getSlotA, getSlotB and getSlotC all yield the same
     * values, though not the same object.
     */
    public ButtonSkin getSlotC() {
        return smallPanelC;
    }

    /**
     * Begins the five largeSlot accessors, D through H, whose skins differ only in the second int,
     * 698 here.
     */
    public ButtonSkin getSlotD() {
        return largeSlot698;
    }

    /**
     * Returns the largeSlot skin with second int 618.
     */
    public ButtonSkin getSlotE() {
        return largeSlot618;
    }

    /**
     * Returns the largeSlot skin with second int 538, the middle of the series that steps by 80.
     */
    public ButtonSkin getSlotF() {
        return largeSlot538;
    }

    /**
     * Returns the largeSlot skin with second int 458.
     */
    public ButtonSkin getSlotG() {
        return largeSlot458;
    }

    /**
     * Last of the series, with second int 378, the smallest of the five.
     */
    public ButtonSkin getSlotH() {
        return largeSlot378;
    }

    /**
     * Returns smallBanner1469. Its first int of 1469 is the largest first int among the thirty
     * skins.
     */
    public ButtonSkin getSlotI() {
        return smallBanner1469;
    }

    /**
     * Returns the first of the two identical track skins with ints 486 and 888.
     */
    public ButtonSkin getSlotJ() {
        return largeTrack888A;
    }

    /**
     * Returns the second track skin, whose content matches that of getSlotJ but whose identity
     * does not.
     */
    public ButtonSkin getSlotK() {
        return largeTrack888B;
    }

    /**
     * Returns the first 592 wide skin, the layout whose heights are two thirds of the 126-high
     * skins.
     */
    public ButtonSkin getSlotL() {
        return largeWide592A;
    }

    /**
     * Returns the duplicate of the skin from getSlotL.
     */
    public ButtonSkin getSlotM() {
        return largeWide592B;
    }

    /**
     * Returns the first 394 wide skin, with frames of 57 height for _n and _a.
     */
    public ButtonSkin getSlotN() {
        return largeWide394A;
    }

    /**
     * Returns the duplicate of the skin from getSlotN.
     */
    public ButtonSkin getSlotO() {
        return largeWide394B;
    }

    /**
     * Returns smallCard596, which shares frames and tables with the skins from getSlotI, getSlotT
     * and getSlotW.
     */
    public ButtonSkin getSlotP() {
        return smallCard596;
    }

    /**
     * Returns the card skin with second int 637.
     */
    public ButtonSkin getSlotQ() {
        return largeCard637;
    }

    /**
     * Returns the card skin with second int 544, otherwise the same as the skin from getSlotQ.
     */
    public ButtonSkin getSlotR() {
        return largeCard544;
    }

    /**
     * Returns largeBar315. getSlotT returns the small skin that has the same ints, 1270 and 315.
     */
    public ButtonSkin getSlotS() {
        return largeBar315;
    }

    /**
     * Returns smallBar315, whose three states are all identical.
     */
    public ButtonSkin getSlotT() {
        return smallBar315;
    }

    /**
     * Returns the only skin whose _a state differs while its _n and _s states match.
     */
    public ButtonSkin getSlotU() {
        return smallSquare264;
    }

    /**
     * Returns smallSquare397, which is uniform across all three states.
     */
    public ButtonSkin getSlotV() {
        return smallSquare397;
    }

    /**
     * Returns smallPanel610, which differs from the skin from getSlotP only in its two ints.
     */
    public ButtonSkin getSlotW() {
        return smallPanel610;
    }

    /**
     * Returns largeStrip101. Its second int of 101 is the smallest second int among the thirty
     * skins.
     */
    public ButtonSkin getSlotX() {
        return largeStrip101;
    }

    /**
     * Returns the wider of the two tray skins, the one with 330 _n frames.
     */
    public ButtonSkin getSlotY() {
        return smallTray701A;
    }

    /**
     * Returns largeInset412, the one skin whose _s frame is larger than its _n frame in both
     * numbers.
     */
    public ButtonSkin getSlotZ() {
        return largeInset412;
    }

    /**
     * Naming continues past Z with getSlotUpperA through getSlotUpperD. This one returns the
     * narrower tray skin, with 263 _n frames, which shares the ints 1011 and 701 with the skin
     * from getSlotY.
     */
    public ButtonSkin getSlotUpperA() {
        return smallTray701B;
    }

    /**
     * Returns the first of the three identical smallStrip223 skins.
     */
    public ButtonSkin getSlotUpperB() {
        return smallStrip223A;
    }

    /**
     * Returns the second smallStrip223 copy, distinct under == from the ones from getSlotUpperB
     * and getSlotUpperD.
     */
    public ButtonSkin getSlotUpperC() {
        return smallStrip223B;
    }

    /**
     * Last accessor. Its skin matches those of getSlotUpperB and getSlotUpperC in every argument.
     */
    public ButtonSkin getSlotUpperD() {
        return smallStrip223C;
    }
}
