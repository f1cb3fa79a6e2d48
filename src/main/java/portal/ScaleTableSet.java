/*
 * Builds a fixed catalogue of 77 SeriesData entries and hands them out by index. Each entry is
 * filled with arrays of x and y positions, widths and heights, and, for some, visibility or
 * opacity values. The constructor reads three size bases from ScreenInfo and passes each one to
 * the private builders for its groups. It then joins the ten returned arrays into the tables field
 * in a fixed group order, and getTable reads from that array. Positions are literal integers that
 * stay the same on any screen, while widths and heights are fractions of the base passed in,
 * truncated to int. Several builders place one SeriesData instance at more than one index.
 */
package portal;

/**
 * Holds no state besides the merged array, which the constructor fills once and no method of this
 * class reassigns. Callers address entries by position, and each position depends on the group
 * order in the constructor and on the order inside each builder's return statement.
 */
public class ScaleTableSet {
    /**
     * Merged result of all builders, length 77. Primary is at indices 0–11, secondary 12–19,
     * tertiary 20–24, flank 25–42, alt flank 43–60, edge 61–64, mirror edge 65–68, cap 69–72, tail
     * 73–75 and single 76. The field is package-private, so code in the same package can read or
     * replace it directly.
     */
    SeriesData[] tables;

    /**
     * Generate all the scale tables
     */
    public ScaleTableSet(
        PortalController theme,
        ScreenInfo screenInfo
    ) {
        // Index 0 of the dimensions array is taken as the width and index 1 as the height. This
        // base feeds the primary, secondary, tertiary and single groups. The array needs at least
        // two entries, or one of these two lines throws ArrayIndexOutOfBoundsException.
        int screenWidth = screenInfo.getSize().getDimensions()[0];
        // getSize().getDimensions() is called a second time here rather than kept from the line
        // above, so both calls must return the same width and height for the pair to match.
        int screenHeight = screenInfo.getSize().getDimensions()[1];
        // The inner size is the base for the flank and alt flank groups only, so their fractional
        // sizes come out in proportion to this area rather than to the full screen.
        int innerWidth = screenInfo.getInnerWidth();
        int innerHeight = screenInfo.getInnerHeight();
        // The outer size is the base for the edge, mirror edge, cap and tail groups. The cap group
        // also receives the fixed capSize, and only its fourth table scales from that value.
        int outerWidth = screenInfo.getOuterWidth();
        int outerHeight = screenInfo.getOuterHeight();

        // !!! cap size hard coded here
        int capSize = 406;

        // Primary Tables
        SeriesData[] primaryTables = buildPrimaryTables(theme, screenWidth, screenHeight);

        // Secondary Tables
        SeriesData[] secondaryTables = buildSecondaryTables(theme, screenWidth, screenHeight);

        // Tertiary Tables
        SeriesData[] tertiaryTables = buildTertiaryTables(theme, screenWidth, screenHeight);

        // Flank Tables
        SeriesData[] flankTables = buildFlankTables(theme, innerWidth, innerHeight);

        // Big Flank Tables
        SeriesData[] altFlankTables = buildAltFlankTables(theme, innerWidth, innerHeight);

        // Edge Tables
        SeriesData[] edgeTables = buildEdgeTables(theme, outerWidth, outerHeight);

        // Mirror Edge Tables
        SeriesData[] mirrorEdgeTables = buildMirrorEdgeTables(theme, outerWidth, outerHeight);

        // Cap Tables
        SeriesData[] capTables = buildCapTables(theme, outerWidth, outerHeight, capSize);

        // Tail Tables
        SeriesData[] tailTables = buildTailTables(theme, outerWidth, outerHeight);

        // Single Tables
        SeriesData[] singleTables = buildSingleTables(theme, screenWidth, screenHeight);

        // Merge all tables into one array

        int counter = 0;
        // Running sum of the group lengths. With the groups shown it reaches 12 + 8 + 5 + 18 + 18
        // + 4 + 4 + 4 + 3 + 1 = 77.
        int totalLength = 0;

        // Declared as Object[][] so the ten SeriesData[] arrays can sit in one literal, which
        // array covariance allows. System.arraycopy below checks element types at run time, and
        // the copy succeeds because every element is a SeriesData. The order here fixes each
        // group's index range in tables, so inserting or reordering a group shifts every later
        // index that callers pass to getTable.
        Object[][] tableGroups = {
            primaryTables,
            secondaryTables,
            tertiaryTables,
            flankTables,
            altFlankTables,
            edgeTables,
            mirrorEdgeTables,
            capTables,
            tailTables,
            singleTables
        };

        // The first pass only sizes the target array; copying has to wait until totalLength is
        // known because a Java array's length is fixed at creation.
        for (int idx = 0; idx < tableGroups.length; idx++) {
            // A group returning an empty array adds 0 here and copies nothing below, which
            // arraycopy accepts. A null group would throw NullPointerException at .length.
            totalLength += tableGroups[idx].length;
        }

        // Create the new array
        tables = new SeriesData[totalLength];

        // Copy elements from separate arrays to the new array
        for (int idx = 0; idx < tableGroups.length; idx++) {
            // Copies each group into the next free slot, using counter as the destination offset.
            // For example, after primary (12) and secondary (8) counter is 20, so tertiary's five
            // entries land at 20–24. Only references are copied, so aliased instances inside a
            // group stay shared in tables.
            System.arraycopy(tableGroups[idx], 0, tables, counter, tableGroups[idx].length);
            // counter must advance by exactly the copied length, or the next group would overwrite
            // earlier entries or leave null gaps. After the loop it equals totalLength.
            counter += tableGroups[idx].length;
        }
    }

    /**
     * Returns the entry at merged index i with no bounds check of its own, so any i outside 0–76
     * raises ArrayIndexOutOfBoundsException from the array access. The same object comes back on
     * every call, and indices that hold aliases return one shared instance.
     */
    public SeriesData getTable(int i) {
        return tables[i];
    }

    /**
     * Builds twelve 13-step tables whose widths and heights are fractions of the full screen size.
     * Each table applies one factor list to both width and height, so each size keeps the screen's
     * aspect ratio. The return order differs from creation order, so merged indices 0–11 hold t1,
     * t2, t3, t4, t6, t5, t7, t8, t9, t11, t12 and t10.
     */
    private SeriesData[] buildPrimaryTables(PortalController theme, int width, int height) {
        // The count 13 matches the length of every array set on this table, and the same holds for
        // each table in this builder.
        SeriesData table1 =
            new SeriesData(
                theme,
                13
        );

        // Positions are fixed integers, not scaled by width or height. This path runs from (522,
        // 310) to (325, 387); table11 also ends at (325, 387), and table7 uses exactly these y
        // values.
        table1.setXs(new int[]{522, 453, 412, 387, 369, 356, 346, 339, 333, 330, 327, 326, 325});
        table1.setYs(new int[]{310, 337, 353, 363, 370, 376, 379, 382, 384, 386, 387, 387, 387});

        // The first step holds 5 and every later step 3. table2 has the reverse pattern (3, then
        // 5), and table7 repeats this list exactly.
        table1.setVisibilities(new int[]{
            5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3
        });

        // Each entry is truncated toward zero by the int cast. With width 1920 the first step is
        // 1920 × 0.9388 = 1802.496, stored as 1802, and the last is about 1280.06, stored as 1280.
        // The factors fall steeply at first and then level off near 0.6667.
        table1.setWidths(new int[]{
            (int)(width * 0.9388),
            (int)(width * 0.8436),
            (int)(width * 0.7872),
            (int)(width * 0.7515000000000001),
            (int)(width * 0.7265999999999999),
            (int)(width * 0.7084999999999999),
            (int)(width * 0.695),
            (int)(width * 0.685),
            (int)(width * 0.6777),
            (int)(width * 0.6725),
            (int)(width * 0.6690999999999999),
            (int)(width * 0.6673),
            (int)(width * 0.6667000000000001)
        });

        // Uses the same factors as the widths, applied to height. With height 1080 the first step
        // is 1013.904, stored as 1013.
        table1.setHeights(new int[]{
            (int)(height * 0.9388),
            (int)(height * 0.8436),
            (int)(height * 0.7872),
            (int)(height * 0.7515000000000001),
            (int)(height * 0.7265999999999999),
            (int)(height * 0.7084999999999999),
            (int)(height * 0.695),
            (int)(height * 0.685),
            (int)(height * 0.6777),
            (int)(height * 0.6725),
            (int)(height * 0.6690999999999999),
            (int)(height * 0.6673),
            (int)(height * 0.6667000000000001)
        });

        // Grows from 0.7279 to exactly 1 × the screen size while moving from (986, 370) to (566,
        // 293). table12 reaches the same end point and size starting from the other side in x.
        SeriesData table2 =
            new SeriesData(
                theme,
                13
        );

        table2.setXs(new int[]{986, 839, 752, 697, 658, 630, 610, 594, 583, 575, 570, 567, 566});
        table2.setYs(new int[]{370, 343, 327, 317, 310, 305, 301, 298, 296, 295, 294, 293, 293});

        // Holds 3 at step 0 and 5 afterwards.
        table2.setVisibilities(new int[]{
            3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5
        });

        // The last factor is 1, so the final width equals width exactly. Earlier entries are
        // truncated; for example, 1920 × 0.7279 = 1397.568 gives 1397.
        table2.setWidths(new int[]{(int)(width * 0.7279000000000001),(int)(width * 0.8231),(int)(width * 0.8795000000000001),(int)(width * 0.9152),(int)(width * 0.9401),(int)(width * 0.9581999999999999),(int)(width * 0.9717),(int)(width * 0.9817),(int)(width * 0.9890000000000001),(int)(width * 0.9942),(int)(width * 0.9975),(int)(width * 0.9994),(int)(width * 1)});

        table2.setHeights(new int[]{(int)(height * 0.7279000000000001),(int)(height * 0.8231),(int)(height * 0.8795000000000001),(int)(height * 0.9152),(int)(height * 0.9401),(int)(height * 0.9581999999999999),(int)(height * 0.9717),(int)(height * 0.9817),(int)(height * 0.9890000000000001),(int)(height * 0.9942),(int)(height * 0.9975),(int)(height * 0.9994),(int)(height * 1)});

        // Ends at (1080, 387) with factor 0.6667, the same end point and size as table7, so the
        // two converge on one final state from different starts.
        SeriesData table3 =
            new SeriesData(
                theme,
                13
        );

        table3.setXs(new int[]{1316, 1234, 1185, 1154, 1132, 1117, 1105, 1096, 1090, 1085, 1082, 1081, 1080});
        table3.setYs(new int[]{421, 409, 402, 398, 395, 392, 391, 390, 389, 388, 388, 387, 387});

        // Holds 1 at step 0, then 3 from step 1 on.
        table3.setVisibilities(new int[]{
            1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3
        });

        table3.setWidths(new int[]{(int)(width * 0.5468999999999999),(int)(width * 0.5888),(int)(width * 0.6136),(int)(width * 0.6294),(int)(width * 0.6403),(int)(width * 0.6483),(int)(width * 0.6542),(int)(width * 0.6586),(int)(width * 0.6618),(int)(width * 0.6640999999999999),(int)(width * 0.6656),(int)(width * 0.6664),(int)(width * 0.6667000000000001)});

        table3.setHeights(new int[]{(int)(height * 0.5468999999999999),(int)(height * 0.5888),(int)(height * 0.6136),(int)(height * 0.6294),(int)(height * 0.6403),(int)(height * 0.6483),(int)(height * 0.6542),(int)(height * 0.6586),(int)(height * 0.6618),(int)(height * 0.6640999999999999),(int)(height * 0.6656),(int)(height * 0.6664),(int)(height * 0.6667000000000001)});

        // table4 and table5 share every x, y and size factor from step 1 onward. They differ only
        // at step 0, where table4 sits at (235, 428) with size 0.52 and table5 at (0, 0) with size
        // 0. Their visibility lists are complementary, so at any step only one of the pair has a
        // non-zero value.
        SeriesData table4 =
            new SeriesData(
                theme,
                13
        );

        // Step 0 jumps from x 235 to 1347 at step 1. The later steps close in on (1369, 428), one
        // pixel above table8's last point (1369, 429).
        table4.setXs(new int[]{235, 1347, 1354, 1359, 1362, 1364, 1366, 1367, 1368, 1368, 1369, 1369, 1369});
        table4.setYs(new int[]{428, 456, 448, 442, 438, 435, 433, 431, 430, 429, 429, 428, 428});

        table4.setVisibilities(new int[]{
            1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        });

        // Size drops from 0.52 at step 0 to 0.4192 at step 1, then climbs back to 0.52 by the last
        // step.
        table4.setWidths(new int[]{(int)(width * 0.52),(int)(width * 0.4192),(int)(width * 0.45130000000000003),(int)(width * 0.4717),(int)(width * 0.4858),(int)(width * 0.4962),(int)(width * 0.5039),(int)(width * 0.5096),(int)(width * 0.5136999999999999),(int)(width * 0.5167),(int)(width * 0.5186),(int)(width * 0.5196999999999999),(int)(width * 0.52)});

        table4.setHeights(new int[]{(int)(height * 0.52),(int)(height * 0.4192),(int)(height * 0.45130000000000003),(int)(height * 0.4717),(int)(height * 0.4858),(int)(height * 0.4962),(int)(height * 0.5039),(int)(height * 0.5096),(int)(height * 0.5136999999999999),(int)(height * 0.5167),(int)(height * 0.5186),(int)(height * 0.5196999999999999),(int)(height * 0.52)});

        SeriesData table5 =
            new SeriesData(
                theme,
                13
        );

        table5.setXs(new int[]{0, 1347, 1354, 1359, 1362, 1364, 1366, 1367, 1368, 1368, 1369, 1369, 1369});
        table5.setYs(new int[]{0, 456, 448, 442, 438, 435, 433, 431, 430, 429, 429, 428, 428});

        table5.setVisibilities(new int[]{
            0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        });

        // The first width is a literal 0 rather than a scaled factor, so it stays 0 for any screen
        // width; the matching height below does the same.
        table5.setWidths(new int[]{0,(int)(width * 0.4192),(int)(width * 0.45130000000000003),(int)(width * 0.4717),(int)(width * 0.4858),(int)(width * 0.4962),(int)(width * 0.5039),(int)(width * 0.5096),(int)(width * 0.5136999999999999),(int)(width * 0.5167),(int)(width * 0.5186),(int)(width * 0.5196999999999999),(int)(width * 0.52)});

        table5.setHeights(new int[]{0,(int)(height * 0.4192),(int)(height * 0.45130000000000003),(int)(height * 0.4717),(int)(height * 0.4858),(int)(height * 0.4962),(int)(height * 0.5039),(int)(height * 0.5096),(int)(height * 0.5136999999999999),(int)(height * 0.5167),(int)(height * 0.5186),(int)(height * 0.5196999999999999),(int)(height * 0.52)});

        // Starts at (325, 387) with size 0.6667, which is the end state of table1 and table11. It
        // then shrinks to 0.52 while moving to (142, 429).
        SeriesData table6 =
            new SeriesData(
                theme,
                13
        );

        table6.setXs(new int[]{325, 292, 239, 208, 189, 175, 165, 158, 152, 148, 145, 143, 142});
        table6.setYs(new int[]{387, 395, 407, 414, 418, 421, 423, 425, 426, 427, 428, 428, 429});

        // Holds 3 at step 0, then 1.
        table6.setVisibilities(new int[]{
            3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        });

        // Factors fall from 0.6667 to 0.52, linking primary table1's end size to table4's end
        // size.
        table6.setWidths(new int[]{(int)(width * 0.6667000000000001),(int)(width * 0.6396999999999999),(int)(width * 0.5978),(int)(width * 0.573),(int)(width * 0.5573),(int)(width * 0.5464),(int)(width * 0.5384),(int)(width * 0.5325),(int)(width * 0.5281),(int)(width * 0.5247999999999999),(int)(width * 0.5226),(int)(width * 0.5211),(int)(width * 0.52)});

        table6.setHeights(new int[]{(int)(height * 0.6667000000000001),(int)(height * 0.6396999999999999),(int)(height * 0.5978),(int)(height * 0.573),(int)(height * 0.5573),(int)(height * 0.5464),(int)(height * 0.5384),(int)(height * 0.5325),(int)(height * 0.5281),(int)(height * 0.5247999999999999),(int)(height * 0.5226),(int)(height * 0.5211),(int)(height * 0.52)});

        // Uses the same y values, visibilities and sizes as table1, but x runs from 660 to 1080
        // instead of from 522 to 325, so the two move apart horizontally in step.
        SeriesData table7 =
            new SeriesData(
                theme,
                13
        );

        table7.setXs(new int[]{660, 807, 894, 949, 988, 1016, 1036, 1052, 1063, 1071, 1076, 1079, 1080});
        table7.setYs(new int[]{310, 337, 353, 363, 370, 376, 379, 382, 384, 386, 387, 387, 387});

        table7.setVisibilities(new int[]{
            5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3
        });

        // Uses the same factor list as table1's widths.
        table7.setWidths(new int[]{(int)(width * 0.9388),(int)(width * 0.8436),(int)(width * 0.7872),(int)(width * 0.7515000000000001),(int)(width * 0.7265999999999999),(int)(width * 0.7084999999999999),(int)(width * 0.695),(int)(width * 0.685),(int)(width * 0.6777),(int)(width * 0.6725),(int)(width * 0.6690999999999999),(int)(width * 0.6673),(int)(width * 0.6667000000000001)});

        table7.setHeights(new int[]{(int)(height * 0.9388),(int)(height * 0.8436),(int)(height * 0.7872),(int)(height * 0.7515000000000001),(int)(height * 0.7265999999999999),(int)(height * 0.7084999999999999),(int)(height * 0.695),(int)(height * 0.685),(int)(height * 0.6777),(int)(height * 0.6725),(int)(height * 0.6690999999999999),(int)(height * 0.6673),(int)(height * 0.6667000000000001)});

        // Uses the same y values, visibilities and sizes as table6; x runs from 1133 out to 1369
        // instead of from 325 to 142.
        SeriesData table8 =
            new SeriesData(
                theme,
                13
        );

        table8.setXs(new int[]{1133, 1215, 1264, 1295, 1317, 1332, 1344, 1353, 1359, 1364, 1367, 1368, 1369});
        table8.setYs(new int[]{387, 395, 407, 414, 418, 421, 423, 425, 426, 427, 428, 428, 429});

        table8.setVisibilities(new int[]{
            3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        });

        table8.setWidths(new int[]{(int)(width * 0.6667000000000001),(int)(width * 0.6396999999999999),(int)(width * 0.5978),(int)(width * 0.573),(int)(width * 0.5573),(int)(width * 0.5464),(int)(width * 0.5384),(int)(width * 0.5325),(int)(width * 0.5281),(int)(width * 0.5247999999999999),(int)(width * 0.5226),(int)(width * 0.5211),(int)(width * 0.52)});

        table8.setHeights(new int[]{(int)(height * 0.6667000000000001),(int)(height * 0.6396999999999999),(int)(height * 0.5978),(int)(height * 0.573),(int)(height * 0.5573),(int)(height * 0.5464),(int)(height * 0.5384),(int)(height * 0.5325),(int)(height * 0.5281),(int)(height * 0.5247999999999999),(int)(height * 0.5226),(int)(height * 0.5211),(int)(height * 0.52)});

        // table9 and table10 have identical positions and sizes at every step and differ only in
        // their visibility lists. Step 0 sits at (1276, 428), and the remaining steps run from
        // (164, 456) to (142, 428).
        SeriesData table9 =
            new SeriesData(
                theme,
                13
        );

        table9.setXs(new int[]{1276, 164, 157, 152, 149, 147, 145, 144, 143, 143, 142, 142, 142});
        table9.setYs(new int[]{428, 456, 448, 442, 438, 435, 433, 431, 430, 429, 429, 428, 428});

        // Non-zero only at step 0.
        table9.setVisibilities(new int[]{
            1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        });

        // Follows the same size shape as table4: 0.52 at step 0, a dip to 0.4192, then a climb
        // back to 0.52.
        table9.setWidths(new int[]{(int)(width * 0.52),(int)(width * 0.4192),(int)(width * 0.45130000000000003),(int)(width * 0.4717),(int)(width * 0.4858),(int)(width * 0.4962),(int)(width * 0.5039),(int)(width * 0.5096),(int)(width * 0.5136999999999999),(int)(width * 0.5167),(int)(width * 0.5186),(int)(width * 0.5196999999999999),(int)(width * 0.52)});

        table9.setHeights(new int[]{(int)(height * 0.52),(int)(height * 0.4192),(int)(height * 0.45130000000000003),(int)(height * 0.4717),(int)(height * 0.4858),(int)(height * 0.4962),(int)(height * 0.5039),(int)(height * 0.5096),(int)(height * 0.5136999999999999),(int)(height * 0.5167),(int)(height * 0.5186),(int)(height * 0.5196999999999999),(int)(height * 0.52)});

        SeriesData table10 =
            new SeriesData(
                theme,
                13
        );

        table10.setXs(new int[]{1276, 164, 157, 152, 149, 147, 145, 144, 143, 143, 142, 142, 142});
        table10.setYs(new int[]{428, 456, 448, 442, 438, 435, 433, 431, 430, 429, 429, 428, 428});

        // Zero only at step 0, the complement of table9's list. Unlike table5, this table keeps
        // the full 0.52 size at step 0, so only the visibility value separates it from table9
        // there.
        table10.setVisibilities(new int[]{
            0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        });

        table10.setWidths(new int[]{(int)(width * 0.52),(int)(width * 0.4192),(int)(width * 0.45130000000000003),(int)(width * 0.4717),(int)(width * 0.4858),(int)(width * 0.4962),(int)(width * 0.5039),(int)(width * 0.5096),(int)(width * 0.5136999999999999),(int)(width * 0.5167),(int)(width * 0.5186),(int)(width * 0.5196999999999999),(int)(width * 0.52)});

        table10.setHeights(new int[]{(int)(height * 0.52),(int)(height * 0.4192),(int)(height * 0.45130000000000003),(int)(height * 0.4717),(int)(height * 0.4858),(int)(height * 0.4962),(int)(height * 0.5039),(int)(height * 0.5096),(int)(height * 0.5136999999999999),(int)(height * 0.5167),(int)(height * 0.5186),(int)(height * 0.5196999999999999),(int)(height * 0.52)});

        // Shares table3's y values, visibilities and sizes, but x runs from 142 to 325 while
        // table3 runs from 1316 to 1080. Both end at size 0.6667.
        SeriesData table11 =
            new SeriesData(
                theme,
                13
        );

        table11.setXs(new int[]{142, 175, 228, 259, 278, 292, 302, 309, 315, 319, 322, 324, 325});
        table11.setYs(new int[]{421, 409, 402, 398, 395, 392, 391, 390, 389, 388, 388, 387, 387});

        table11.setVisibilities(new int[]{
            1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3
        });

        table11.setWidths(new int[]{(int)(width * 0.5468999999999999),(int)(width * 0.5888),(int)(width * 0.6136),(int)(width * 0.6294),(int)(width * 0.6403),(int)(width * 0.6483),(int)(width * 0.6542),(int)(width * 0.6586),(int)(width * 0.6618),(int)(width * 0.6640999999999999),(int)(width * 0.6656),(int)(width * 0.6664),(int)(width * 0.6667000000000001)});

        table11.setHeights(new int[]{(int)(height * 0.5468999999999999),(int)(height * 0.5888),(int)(height * 0.6136),(int)(height * 0.6294),(int)(height * 0.6403),(int)(height * 0.6483),(int)(height * 0.6542),(int)(height * 0.6586),(int)(height * 0.6618),(int)(height * 0.6640999999999999),(int)(height * 0.6656),(int)(height * 0.6664),(int)(height * 0.6667000000000001)});

        // Shares table2's y values, visibilities and sizes; x runs from 369 to 566 against
        // table2's 986 to 566, so both reach (566, 293) at full screen size.
        SeriesData table12 =
            new SeriesData(
                theme,
                13
        );

        table12.setXs(new int[]{369, 438, 479, 504, 522, 535, 545, 552, 558, 561, 564, 565, 566});
        table12.setYs(new int[]{370, 343, 327, 317, 310, 305, 301, 298, 296, 295, 294, 293, 293});

        table12.setVisibilities(new int[]{
            3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5
        });

        table12.setWidths(new int[]{(int)(width * 0.7279000000000001),(int)(width * 0.8231),(int)(width * 0.8795000000000001),(int)(width * 0.9152),(int)(width * 0.9401),(int)(width * 0.9581999999999999),(int)(width * 0.9717),(int)(width * 0.9817),(int)(width * 0.9890000000000001),(int)(width * 0.9942),(int)(width * 0.9975),(int)(width * 0.9994),(int)(width * 1)});

        table12.setHeights(new int[]{(int)(height * 0.7279000000000001),(int)(height * 0.8231),(int)(height * 0.8795000000000001),(int)(height * 0.9152),(int)(height * 0.9401),(int)(height * 0.9581999999999999),(int)(height * 0.9717),(int)(height * 0.9817),(int)(height * 0.9890000000000001),(int)(height * 0.9942),(int)(height * 0.9975),(int)(height * 0.9994),(int)(height * 1)});

        // table6 precedes table5 and table10 moves to the end. Callers index the merged array by
        // this order, so swapping entries here changes which series getTable returns.
        return new SeriesData[]{ table1, table2, table3, table4, table6, table5, table7, table8, table9, table11, table12, table10 };
    }

    /**
     * Builds eight 13-step tables scaled from the full screen size. Several tables share their
     * sizes and y path with a partner that moves the other way, or the same way, in x. The return
     * list swaps table7 and table8, so merged indices 12–19 hold t1, t2, t3, t4, t5, t6, t8 and
     * t7.
     */
    private SeriesData[] buildSecondaryTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                13
        );

        // Makes steadier moves than primary table1: x falls by 24 or 25 per step at first,
        // shrinking to 4 at the end point (325, 387), the same point where primary table1 ends.
        table1.setXs(new int[]{544, 520, 495, 470, 446, 424, 402, 382, 364, 349, 337, 329, 325});
        table1.setYs(new int[]{302, 311, 321, 330, 340, 349, 357, 365, 372, 378, 383, 386, 387});

        table1.setVisibilities(new int[]{
            5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3
        });

        // Factors fall from 0.9698 to 0.6667. With width 1920 the first step is 1862.016, stored
        // as 1862.
        table1.setWidths(new int[]{(int)(width * 0.9698),(int)(width * 0.9359999999999999),(int)(width * 0.9016),(int)(width * 0.8675),(int)(width * 0.8344),(int)(width * 0.8028),(int)(width * 0.773),(int)(width * 0.7454999999999999),(int)(width * 0.7209),(int)(width * 0.6995999999999999),(int)(width * 0.6826000000000001),(int)(width * 0.6711),(int)(width * 0.6667000000000001)});

        table1.setHeights(new int[]{(int)(height * 0.9698),(int)(height * 0.9359999999999999),(int)(height * 0.9016),(int)(height * 0.8675),(int)(height * 0.8344),(int)(height * 0.8028),(int)(height * 0.773),(int)(height * 0.7454999999999999),(int)(height * 0.7209),(int)(height * 0.6995999999999999),(int)(height * 0.6826000000000001),(int)(height * 0.6711),(int)(height * 0.6667000000000001)});

        SeriesData table2 =
            new SeriesData(
                theme,
                13
        );

        // Grows to full size (factor 1) at (566, 293) while moving in from (1034, 379); table8
        // arrives at the same point and size from x 349.
        table2.setXs(new int[]{1034, 982, 928, 876, 825, 776, 730, 688, 650, 617, 591, 573, 566});
        table2.setYs(new int[]{379, 369, 359, 350, 340, 332, 323, 315, 308, 302, 298, 294, 293});

        table2.setVisibilities(new int[]{
            3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5
        });

        // Factors rise from 0.6968 to 1. With width 1920 the first step is 1337.856, stored as
        // 1337.
        table2.setWidths(new int[]{(int)(width * 0.6968000000000001),(int)(width * 0.7306),(int)(width * 0.7651),(int)(width * 0.7990999999999999),(int)(width * 0.8321999999999999),(int)(width * 0.8639),(int)(width * 0.8936),(int)(width * 0.9211),(int)(width * 0.9458),(int)(width * 0.9670000000000001),(int)(width * 0.9840000000000001),(int)(width * 0.9956),(int)(width * 1)});

        table2.setHeights(new int[]{(int)(height * 0.6968000000000001),(int)(height * 0.7306),(int)(height * 0.7651),(int)(height * 0.7990999999999999),(int)(height * 0.8321999999999999),(int)(height * 0.8639),(int)(height * 0.8936),(int)(height * 0.9211),(int)(height * 0.9458),(int)(height * 0.9670000000000001),(int)(height * 0.9840000000000001),(int)(height * 0.9956),(int)(height * 1)});

        SeriesData table3 =
            new SeriesData(
                theme,
                13
        );

        // table3 and table4 share this x path, a constant y of 387 and the constant factor 0.6667.
        // Their visibility lists are complementary (1, 1, then 0s versus 0, 0, then 1s), so the
        // non-zero value passes from one to the other after step 1.
        table3.setXs(new int[]{464, 680, 807, 888, 945, 986, 1016, 1039, 1055, 1067, 1075, 1079, 1080});
        table3.setYs(new int[]{387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387});

        table3.setVisibilities(new int[]{
            1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        });

        // All thirteen entries use one factor, so this table never changes size. With width 1920
        // each entry is about 1280.06, stored as 1280.
        table3.setWidths(new int[]{(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001)});

        table3.setHeights(new int[]{(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001)});

        SeriesData table4 =
            new SeriesData(
                theme,
                13
        );

        table4.setXs(new int[]{464, 680, 807, 888, 945, 986, 1016, 1039, 1055, 1067, 1075, 1079, 1080});
        table4.setYs(new int[]{387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387});

        table4.setVisibilities(new int[]{
            0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        });

        // The step 0 width is a literal 0, but step 1 already carries the full factor while this
        // table's visibility is still 0 there.
        table4.setWidths(new int[]{0,(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001)});

        table4.setHeights(new int[]{0,(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001)});

        SeriesData table5 =
            new SeriesData(
                theme,
                13
        );

        // Matches table1's y values, visibilities and sizes, with x moving right from 613 to 1080
        // instead of left to 325.
        table5.setXs(new int[]{613, 665, 718, 770, 821, 870, 916, 959, 997, 1029, 1056, 1074, 1080});
        table5.setYs(new int[]{302, 311, 321, 330, 340, 349, 357, 365, 372, 378, 383, 386, 387});

        table5.setVisibilities(new int[]{
            5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3
        });

        table5.setWidths(new int[]{(int)(width * 0.9698),(int)(width * 0.9359999999999999),(int)(width * 0.9016),(int)(width * 0.8675),(int)(width * 0.8344),(int)(width * 0.8028),(int)(width * 0.773),(int)(width * 0.7454999999999999),(int)(width * 0.7209),(int)(width * 0.6995999999999999),(int)(width * 0.6826000000000001),(int)(width * 0.6711),(int)(width * 0.6667000000000001)});

        table5.setHeights(new int[]{(int)(height * 0.9698),(int)(height * 0.9359999999999999),(int)(height * 0.9016),(int)(height * 0.8675),(int)(height * 0.8344),(int)(height * 0.8028),(int)(height * 0.773),(int)(height * 0.7454999999999999),(int)(height * 0.7209),(int)(height * 0.6995999999999999),(int)(height * 0.6826000000000001),(int)(height * 0.6711),(int)(height * 0.6667000000000001)});

        SeriesData table6 =
            new SeriesData(
                theme,
                13
        );

        // table6 and table7 share an x path from 1012 to 325 at constant y 387 and constant factor
        // 0.6667. Like table3 and table4, their visibilities hand over after step 1, and table7
        // has width and height 0 at step 0.
        table6.setXs(new int[]{1012, 935, 857, 780, 705, 634, 566, 504, 448, 400, 362, 335, 325});
        table6.setYs(new int[]{387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387});

        table6.setVisibilities(new int[]{
            1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        });

        table6.setWidths(new int[]{(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001)});

        table6.setHeights(new int[]{(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001)});

        SeriesData table7 =
            new SeriesData(
                theme,
                13
        );

        table7.setXs(new int[]{1012, 935, 857, 780, 705, 634, 566, 504, 448, 400, 362, 335, 325});
        table7.setYs(new int[]{387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387, 387});

        table7.setVisibilities(new int[]{
            0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        });

        table7.setWidths(new int[]{0,(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001),(int)(width * 0.6667000000000001)});

        table7.setHeights(new int[]{0,(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001),(int)(height * 0.6667000000000001)});

        SeriesData table8 =
            new SeriesData(
                theme,
                13
        );

        // Ends at (566, 293) with factor 1 like table2, though its y values (378 down to 293)
        // differ from table2's.
        table8.setXs(new int[]{349, 376, 403, 429, 455, 479, 501, 521, 539, 553, 562, 566, 566});
        table8.setYs(new int[]{378, 368, 357, 347, 337, 327, 318, 311, 304, 298, 294, 293, 293});

        table8.setVisibilities(new int[]{
            3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5
        });

        table8.setWidths(new int[]{(int)(width * 0.6968000000000001),(int)(width * 0.7306),(int)(width * 0.7651),(int)(width * 0.7990999999999999),(int)(width * 0.8321999999999999),(int)(width * 0.8639),(int)(width * 0.8936),(int)(width * 0.9211),(int)(width * 0.9458),(int)(width * 0.9670000000000001),(int)(width * 0.9840000000000001),(int)(width * 0.9956),(int)(width * 1)});

        table8.setHeights(new int[]{(int)(height * 0.6968000000000001),(int)(height * 0.7306),(int)(height * 0.7651),(int)(height * 0.7990999999999999),(int)(height * 0.8321999999999999),(int)(height * 0.8639),(int)(height * 0.8936),(int)(height * 0.9211),(int)(height * 0.9458),(int)(height * 0.9670000000000001),(int)(height * 0.9840000000000001),(int)(height * 0.9956),(int)(height * 1)});

        // table8 is returned before table7, so merged index 18 is table8 and index 19 is table7.
        return new SeriesData[]{ table1, table2, table3, table4, table5, table6, table8, table7 };
    }

    /**
     * Builds five 20-step tables scaled from the full screen size. These tables set opacities
     * instead of visibilities. Each opacity list starts below 100, reaches 100 by step 8 and then
     * stays there.
     */
    private SeriesData[] buildTertiaryTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                20
        );

        // Moves far in the early steps (1543 to 1340, 203 px), and the moves shrink to 1 px at the
        // end. The path ends at (566, 293), where primary table2 and secondary table2 also end.
        table1.setXs(new int[]{1543, 1340, 1148, 1016, 921, 849, 792, 746, 708, 677, 652, 631, 613, 599, 588, 580, 574, 569, 567, 566});
        table1.setYs(new int[]{464, 429, 395, 372, 355, 343, 333, 325, 318, 313, 308, 304, 301, 299, 297, 295, 294, 294, 293, 293});

        // Opacity climbs over the first six steps and is 100 from step 6 to the end; tables 2 and
        // 3 use the same list.
        table1.setOpacities(new int[]{
            14, 29, 43, 57, 71, 86, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100
        });

        // Factors climb from 0.3904 to exactly 1, so this table ends at full screen size. With
        // width 1920 the first step is about 749.57, stored as 749.
        table1.setWidths(new int[]{(int)(width * 0.39039999999999997),(int)(width * 0.5174),(int)(width * 0.637),(int)(width * 0.7193),(int)(width * 0.7785),(int)(width * 0.8234999999999999),(int)(width * 0.8591),(int)(width * 0.8878),(int)(width * 0.9112),(int)(width * 0.9305),(int)(width * 0.9465),(int)(width * 0.9595999999999999),(int)(width * 0.9704),(int)(width * 0.9791),(int)(width * 0.986),(int)(width * 0.9914000000000001),(int)(width * 0.9953),(int)(width * 0.998),(int)(width * 0.9995),(int)(width * 1)});

        table1.setHeights(new int[]{(int)(height * 0.39039999999999997),(int)(height * 0.5174),(int)(height * 0.637),(int)(height * 0.7193),(int)(height * 0.7785),(int)(height * 0.8234999999999999),(int)(height * 0.8591),(int)(height * 0.8878),(int)(height * 0.9112),(int)(height * 0.9305),(int)(height * 0.9465),(int)(height * 0.9595999999999999),(int)(height * 0.9704),(int)(height * 0.9791),(int)(height * 0.986),(int)(height * 0.9914000000000001),(int)(height * 0.9953),(int)(height * 0.998),(int)(height * 0.9995),(int)(height * 1)});

        SeriesData table2 =
            new SeriesData(
                theme,
                20
        );

        // Ends at (1080, 387) with factor 0.6667, the end state of primary tables 3 and 7.
        table2.setXs(new int[]{1590, 1484, 1384, 1315, 1265, 1228, 1198, 1174, 1155, 1138, 1125, 1114, 1105, 1098, 1092, 1088, 1084, 1082, 1081, 1080});
        table2.setYs(new int[]{473, 455, 438, 427, 418, 412, 407, 403, 400, 397, 395, 393, 391, 390, 389, 389, 388, 388, 387, 387});

        table2.setOpacities(new int[]{
            14, 29, 43, 57, 71, 86, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100
        });

        // Factors rise from 0.36 to 0.6667. With width 1920 the first step is 691.2, stored as
        // 691.
        table2.setWidths(new int[]{(int)(width * 0.36),(int)(width * 0.42),(int)(width * 0.48),(int)(width * 0.53),(int)(width * 0.5554),(int)(width * 0.578),(int)(width * 0.5959),(int)(width * 0.6103000000000001),(int)(width * 0.6221),(int)(width * 0.6318),(int)(width * 0.6397999999999999),(int)(width * 0.6464),(int)(width * 0.6518),(int)(width * 0.6562),(int)(width * 0.6596),(int)(width * 0.6623),(int)(width * 0.6643000000000001),(int)(width * 0.6657),(int)(width * 0.6664),(int)(width * 0.6667000000000001)});

        table2.setHeights(new int[]{(int)(height * 0.36),(int)(height * 0.42),(int)(height * 0.48),(int)(height * 0.53),(int)(height * 0.5554),(int)(height * 0.578),(int)(height * 0.5959),(int)(height * 0.6103000000000001),(int)(height * 0.6221),(int)(height * 0.6318),(int)(height * 0.6397999999999999),(int)(height * 0.6464),(int)(height * 0.6518),(int)(height * 0.6562),(int)(height * 0.6596),(int)(height * 0.6623),(int)(height * 0.6643000000000001),(int)(height * 0.6657),(int)(height * 0.6664),(int)(height * 0.6667000000000001)});

        SeriesData table3 =
            new SeriesData(
                theme,
                20
        );

        // Ends at (1369, 428) with factor 0.52, matching the last step of primary tables 4 and 5.
        table3.setXs(new int[]{1616, 1564, 1516, 1483, 1459, 1440, 1426, 1414, 1405, 1397, 1391, 1385, 1381, 1377, 1375, 1372, 1371, 1370, 1369, 1369});
        table3.setYs(new int[]{477, 467, 457, 451, 446, 442, 440, 437, 435, 434, 433, 432, 431, 430, 430, 429, 429, 429, 428, 428});

        table3.setOpacities(new int[]{
            14, 29, 43, 57, 71, 86, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100
        });

        // Factors rise from 0.3471 to 0.52. With width 1920 the first step is 666.432, stored as
        // 666.
        table3.setWidths(new int[]{(int)(width * 0.3471),(int)(width * 0.3831),(int)(width * 0.4171),(int)(width * 0.4404),(int)(width * 0.4572),(int)(width * 0.47),(int)(width * 0.48),(int)(width * 0.4882),(int)(width * 0.49479999999999996),(int)(width * 0.5003),(int)(width * 0.5047999999999999),(int)(width * 0.5085999999999999),(int)(width * 0.5115999999999999),(int)(width * 0.5141),(int)(width * 0.516),(int)(width * 0.5176),(int)(width * 0.5186999999999999),(int)(width * 0.5194),(int)(width * 0.5199),(int)(width * 0.52)});

        table3.setHeights(new int[]{(int)(height * 0.3471),(int)(height * 0.3831),(int)(height * 0.4171),(int)(height * 0.4404),(int)(height * 0.4572),(int)(height * 0.47),(int)(height * 0.48),(int)(height * 0.4882),(int)(height * 0.49479999999999996),(int)(height * 0.5003),(int)(height * 0.5047999999999999),(int)(height * 0.5085999999999999),(int)(height * 0.5115999999999999),(int)(height * 0.5141),(int)(height * 0.516),(int)(height * 0.5176),(int)(height * 0.5186999999999999),(int)(height * 0.5194),(int)(height * 0.5199),(int)(height * 0.52)});

        SeriesData table4 =
            new SeriesData(
                theme,
                20
        );

        // x repeats 1640 at steps 0 and 1, and opacity is 0 at step 0 and 14 at steps 1 and 2.
        // This table therefore lags the others by one step before sweeping to (142, 428).
        table4.setXs(new int[]{1640, 1640, 1480, 1154, 885, 706, 578, 482, 406, 346, 297, 258, 227, 201, 181, 166, 155, 148, 143, 142});
        table4.setYs(new int[]{481, 481, 476, 464, 455, 448, 444, 440, 438, 436, 434, 433, 431, 430, 430, 429, 429, 429, 428, 428});

        table4.setOpacities(new int[]{
            0, 14, 14, 29, 43, 57, 71, 86, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100
        });

        // Uses the same size factors as table3, so the two match in size at each step; table3
        // stops at x 1369, while this one continues to 142.
        table4.setWidths(new int[]{(int)(width * 0.3471),(int)(width * 0.3831),(int)(width * 0.4171),(int)(width * 0.4404),(int)(width * 0.4572),(int)(width * 0.47),(int)(width * 0.48),(int)(width * 0.4882),(int)(width * 0.49479999999999996),(int)(width * 0.5003),(int)(width * 0.5047999999999999),(int)(width * 0.5085999999999999),(int)(width * 0.5115999999999999),(int)(width * 0.5141),(int)(width * 0.516),(int)(width * 0.5176),(int)(width * 0.5186999999999999),(int)(width * 0.5194),(int)(width * 0.5199),(int)(width * 0.52)});

        table4.setHeights(new int[]{(int)(height * 0.3471),(int)(height * 0.3831),(int)(height * 0.4171),(int)(height * 0.4404),(int)(height * 0.4572),(int)(height * 0.47),(int)(height * 0.48),(int)(height * 0.4882),(int)(height * 0.49479999999999996),(int)(height * 0.5003),(int)(height * 0.5047999999999999),(int)(height * 0.5085999999999999),(int)(height * 0.5115999999999999),(int)(height * 0.5141),(int)(height * 0.516),(int)(height * 0.5176),(int)(height * 0.5186999999999999),(int)(height * 0.5194),(int)(height * 0.5199),(int)(height * 0.52)});

        SeriesData table5 =
            new SeriesData(
                theme,
                20
        );

        // Also begins at (1640, 481) with opacity 0, then reaches (325, 387) with factor 0.6667,
        // which is primary table1's end state. Its sizes follow table2's list.
        table5.setXs(new int[]{1640, 1512, 1244, 1008, 849, 735, 648, 580, 525, 481, 444, 415, 391, 371, 356, 344, 336, 330, 326, 325});
        table5.setYs(new int[]{481, 472, 453, 436, 425, 417, 410, 406, 402, 398, 396, 394, 392, 391, 390, 389, 388, 388, 387, 387});

        table5.setOpacities(new int[]{
            0, 14, 29, 43, 57, 71, 86, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100
        });

        table5.setWidths(new int[]{(int)(width * 0.36),(int)(width * 0.42),(int)(width * 0.48),(int)(width * 0.53),(int)(width * 0.5554),(int)(width * 0.578),(int)(width * 0.5959),(int)(width * 0.6103000000000001),(int)(width * 0.6221),(int)(width * 0.6318),(int)(width * 0.6397999999999999),(int)(width * 0.6464),(int)(width * 0.6518),(int)(width * 0.6562),(int)(width * 0.6596),(int)(width * 0.6623),(int)(width * 0.6643000000000001),(int)(width * 0.6657),(int)(width * 0.6664),(int)(width * 0.6667000000000001)});

        table5.setHeights(new int[]{(int)(height * 0.36),(int)(height * 0.42),(int)(height * 0.48),(int)(height * 0.53),(int)(height * 0.5554),(int)(height * 0.578),(int)(height * 0.5959),(int)(height * 0.6103000000000001),(int)(height * 0.6221),(int)(height * 0.6318),(int)(height * 0.6397999999999999),(int)(height * 0.6464),(int)(height * 0.6518),(int)(height * 0.6562),(int)(height * 0.6596),(int)(height * 0.6623),(int)(height * 0.6643000000000001),(int)(height * 0.6657),(int)(height * 0.6664),(int)(height * 0.6667000000000001)});

        return new SeriesData[]{ table1, table2, table3, table4, table5 };
    }

    /**
     * Builds eighteen 7-step entries whose sizes are fractions of the inner size, with no
     * visibility or opacity set. Only twelve distinct objects are created, because table9 and
     * table15 are table1, table10 is table2, table12 is table6, and table13 and table17 are
     * table7. In the returned array, positions 0, 8 and 14 hold one object, as do 6, 12 and 16;
     * positions 1 and 9 share one, and so do 5 and 11.
     */
    private SeriesData[] buildFlankTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                7
        );

        // x advances by 58 per step and y by 2 per step.
        table1.setXs(new int[]{794, 852, 910, 968, 1026, 1084, 1142});
        table1.setYs(new int[]{103, 105, 107, 109, 111, 113, 115});

        // Factors fall by 0.05 per step, with 0.6999 at step 5. With an inner width of 1000 that
        // step gives 699.9, stored as 699.
        table1.setWidths(new int[]{(int)(width * 0.95),(int)(width * 0.9),(int)(width * 0.85),(int)(width * 0.8),(int)(width * 0.75),(int)(width * 0.6999),(int)(width * 0.65)});

        table1.setHeights(new int[]{(int)(height * 0.95),(int)(height * 0.9),(int)(height * 0.85),(int)(height * 0.8),(int)(height * 0.75),(int)(height * 0.6999),(int)(height * 0.65)});

        SeriesData table2 =
            new SeriesData(
                theme,
                7
        );

        // x steps by 36 from 1180 and y by 1, while the factor falls by about 0.017 per step from
        // 0.6307.
        table2.setXs(new int[]{1180, 1216, 1252, 1288, 1324, 1360, 1396});
        table2.setYs(new int[]{122, 123, 124, 125, 126, 127, 128});

        table2.setWidths(new int[]{(int)(width * 0.6307),(int)(width * 0.6136),(int)(width * 0.5965),(int)(width * 0.5795),(int)(width * 0.5624),(int)(width * 0.5453),(int)(width * 0.5282)});

        table2.setHeights(new int[]{(int)(height * 0.6307),(int)(height * 0.6136),(int)(height * 0.5965),(int)(height * 0.5795),(int)(height * 0.5624),(int)(height * 0.5453),(int)(height * 0.5282)});

        SeriesData table3 =
            new SeriesData(
                theme,
                7
        );

        // Holds a constant y of 128 while x steps by 30; the size keeps shrinking from 0.5168 to
        // 0.4484.
        table3.setXs(new int[]{1432, 1462, 1492, 1522, 1552, 1582, 1612});
        table3.setYs(new int[]{128, 128, 128, 128, 128, 128, 128});

        table3.setWidths(new int[]{(int)(width * 0.5168),(int)(width * 0.5054),(int)(width * 0.494),(int)(width * 0.4826),(int)(width * 0.47119999999999995),(int)(width * 0.4598),(int)(width * 0.4484)});

        table3.setHeights(new int[]{(int)(height * 0.5168),(int)(height * 0.5054),(int)(height * 0.494),(int)(height * 0.4826),(int)(height * 0.47119999999999995),(int)(height * 0.4598),(int)(height * 0.4484)});

        SeriesData table4 =
            new SeriesData(
                theme,
                7
        );

        // Moves one pixel per step but shrinks by about 0.064 per step to exactly 0 at the last
        // step, so its final width and height are 0 for any inner size.
        table4.setXs(new int[]{1617, 1618, 1619, 1620, 1621, 1622, 1623});
        table4.setYs(new int[]{134, 134, 134, 134, 134, 134, 134});

        table4.setWidths(new int[]{(int)(width * 0.385),(int)(width * 0.3208),(int)(width * 0.2566),(int)(width * 0.1925),(int)(width * 0.1283),(int)(width * 0.0641),(int)(width * 0)});

        table4.setHeights(new int[]{(int)(height * 0.385),(int)(height * 0.3208),(int)(height * 0.2566),(int)(height * 0.1925),(int)(height * 0.1283),(int)(height * 0.0641),(int)(height * 0)});

        SeriesData table5 =
            new SeriesData(
                theme,
                7
        );

        // Starts at x 124 and steps right by 24 while growing from 0.4606 to 0.529.
        table5.setXs(new int[]{124, 148, 172, 196, 220, 244, 268});
        table5.setYs(new int[]{134, 134, 134, 134, 134, 134, 134});

        table5.setWidths(new int[]{(int)(width * 0.4606),(int)(width * 0.47200000000000003),(int)(width * 0.48340000000000005),(int)(width * 0.49479999999999996),(int)(width * 0.5062),(int)(width * 0.5176),(int)(width * 0.529)});

        table5.setHeights(new int[]{(int)(height * 0.4606),(int)(height * 0.47200000000000003),(int)(height * 0.48340000000000005),(int)(height * 0.49479999999999996),(int)(height * 0.5062),(int)(height * 0.5176),(int)(height * 0.529)});

        SeriesData table6 =
            new SeriesData(
                theme,
                7
        );

        // y drops by 1 per step while x rises by 30 and the size grows to 0.6478.
        table6.setXs(new int[]{304, 334, 364, 394, 424, 454, 484});
        table6.setYs(new int[]{127, 126, 125, 124, 123, 122, 121});

        table6.setWidths(new int[]{(int)(width * 0.5453),(int)(width * 0.5623),(int)(width * 0.5794),(int)(width * 0.5965),(int)(width * 0.6136),(int)(width * 0.6307),(int)(width * 0.6478)});

        table6.setHeights(new int[]{(int)(height * 0.5453),(int)(height * 0.5623),(int)(height * 0.5794),(int)(height * 0.5965),(int)(height * 0.6136),(int)(height * 0.6307),(int)(height * 0.6478)});

        SeriesData table7 =
            new SeriesData(
                theme,
                7
        );

        // x rises by 36 and y falls by 2 per step, while the size climbs to 0.9967.
        table7.setXs(new int[]{520, 556, 592, 628, 664, 700, 736});
        table7.setYs(new int[]{119, 117, 115, 113, 111, 109, 107});

        table7.setWidths(new int[]{(int)(width * 0.6976),(int)(width * 0.7475),(int)(width * 0.7973),(int)(width * 0.8471),(int)(width * 0.897),(int)(width * 0.9468000000000001),(int)(width * 0.9967)});

        table7.setHeights(new int[]{(int)(height * 0.6976),(int)(height * 0.7475),(int)(height * 0.7973),(int)(height * 0.8471),(int)(height * 0.897),(int)(height * 0.9468000000000001),(int)(height * 0.9967)});

        SeriesData table8 =
            new SeriesData(
                theme,
                7
        );

        // Grows from 0.0642 to 0.45 while moving left from 250 to 106 by 24 per step, retracing
        // table5's x path in reverse.
        table8.setXs(new int[]{250, 226, 202, 178, 154, 130, 106});
        table8.setYs(new int[]{134, 134, 134, 134, 134, 134, 134});

        table8.setWidths(new int[]{(int)(width * 0.0642),(int)(width * 0.1285),(int)(width * 0.1928),(int)(width * 0.2571),(int)(width * 0.3214),(int)(width * 0.3857),(int)(width * 0.45)});

        table8.setHeights(new int[]{(int)(height * 0.0642),(int)(height * 0.1285),(int)(height * 0.1928),(int)(height * 0.2571),(int)(height * 0.3214),(int)(height * 0.3857),(int)(height * 0.45)});

        // Not a new series: table9 refers to the same object as table1, so that object appears
        // again at this position in the returned array, and any change made through either index
        // affects both.
        SeriesData table9 =
            table1;

        SeriesData table10 =
            table2;

        SeriesData table11 =
            new SeriesData(
                theme,
                7
        );

        // Shrinks to exactly 0 while x moves left by 5 px per step at y 128.
        table11.setXs(new int[]{1397, 1392, 1387, 1382, 1377, 1372, 1367});
        table11.setYs(new int[]{128, 128, 128, 128, 128, 128, 128});

        table11.setWidths(new int[]{(int)(width * 0.45270000000000005),(int)(width * 0.3772),(int)(width * 0.3018),(int)(width * 0.2263),(int)(width * 0.1509),(int)(width * 0.0754),(int)(width * 0)});

        table11.setHeights(new int[]{(int)(height * 0.45270000000000005),(int)(height * 0.3772),(int)(height * 0.3018),(int)(height * 0.2263),(int)(height * 0.1509),(int)(height * 0.0754),(int)(height * 0)});

        SeriesData table12 =
            table6;

        SeriesData table13 =
            table7;

        SeriesData table14 =
            new SeriesData(
                theme,
                7
        );

        // Grows from 0.0757 to 0.5299 while x moves left from 454 to 274 by 30 per step.
        table14.setXs(new int[]{454, 424, 394, 364, 334, 304, 274});
        table14.setYs(new int[]{128, 128, 128, 128, 128, 128, 128});

        table14.setWidths(new int[]{(int)(width * 0.0757),(int)(width * 0.1514),(int)(width * 0.2271),(int)(width * 0.3028),(int)(width * 0.3785),(int)(width * 0.4542),(int)(width * 0.5299)});

        table14.setHeights(new int[]{(int)(height * 0.0757),(int)(height * 0.1514),(int)(height * 0.2271),(int)(height * 0.3028),(int)(height * 0.3785),(int)(height * 0.4542),(int)(height * 0.5299)});

        // table15 is table9, which is table1, so that object occupies three positions in this
        // group.
        SeriesData table15 =
            table9;

        SeriesData table16 =
            new SeriesData(
                theme,
                7
        );

        // Shrinks to 0 over the seven steps while x moves left by 26 at a constant y of 121.
        table16.setXs(new int[]{1118, 1092, 1066, 1040, 1014, 988, 962});
        table16.setYs(new int[]{121, 121, 121, 121, 121, 121, 121});

        table16.setWidths(new int[]{(int)(width * 0.5553),(int)(width * 0.46270000000000006),(int)(width * 0.37020000000000003),(int)(width * 0.2776),(int)(width * 0.18510000000000001),(int)(width * 0.0925),(int)(width * 0)});

        table16.setHeights(new int[]{(int)(height * 0.5553),(int)(height * 0.46270000000000006),(int)(height * 0.37020000000000003),(int)(height * 0.2776),(int)(height * 0.18510000000000001),(int)(height * 0.0925),(int)(height * 0)});

        // table17 is table13, which is table7, giving that object three positions as well.
        SeriesData table17 =
            table13;

        SeriesData table18 =
            new SeriesData(
                theme,
                7
        );

        // Grows from 0.0928 to 0.65 while x moves left by 36 at y 121.
        table18.setXs(new int[]{700, 664, 628, 592, 556, 520, 484});
        table18.setYs(new int[]{121, 121, 121, 121, 121, 121, 121});

        table18.setWidths(new int[]{(int)(width * 0.0928),(int)(width * 0.1857),(int)(width * 0.2785),(int)(width * 0.3714),(int)(width * 0.4642),(int)(width * 0.5571),(int)(width * 0.65)});

        table18.setHeights(new int[]{(int)(height * 0.0928),(int)(height * 0.1857),(int)(height * 0.2785),(int)(height * 0.3714),(int)(height * 0.4642),(int)(height * 0.5571),(int)(height * 0.65)});

        // Merged, this group occupies indices 25–42. Because of the aliases, indices 25, 33 and 39
        // return the same object, as do 31, 37 and 41; indices 26 and 34 share one object, and so
        // do 30 and 36.
        return new SeriesData[]{ table1, table2, table3, table4, table5, table6, table7, table8, table9, table10, table11, table12, table13, table14, table15, table16, table17, table18 };
    }

    /**
     * Builds another eighteen 7-step entries from the inner size, again with no visibility or
     * opacity. They reuse the flank group's size-factor lists with different x paths. Twelve
     * distinct objects are created: table9 and table15 are table1, table10 and table16 are table2,
     * table11 is table3, and table13 is table7.
     */
    private SeriesData[] buildAltFlankTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                7
        );

        // Uses the same y values and size factors as flank table1, but x moves left by 36 per step
        // from 700 instead of right by 58 from 794.
        table1.setXs(new int[]{700, 664, 628, 592, 556, 520, 484});
        table1.setYs(new int[]{103, 105, 107, 109, 111, 113, 115});

        table1.setWidths(new int[]{(int)(width * 0.95),(int)(width * 0.9),(int)(width * 0.85),(int)(width * 0.8),(int)(width * 0.75),(int)(width * 0.6999),(int)(width * 0.65)});

        table1.setHeights(new int[]{(int)(height * 0.95),(int)(height * 0.9),(int)(height * 0.85),(int)(height * 0.8),(int)(height * 0.75),(int)(height * 0.6999),(int)(height * 0.65)});

        SeriesData table2 =
            new SeriesData(
                theme,
                7
        );

        // Shares its size factors and y values with flank table7 but moves left by 58 per step
        // from 1086.
        table2.setXs(new int[]{1086, 1028, 970, 912, 854, 796, 738});
        table2.setYs(new int[]{119, 117, 115, 113, 111, 109, 107});

        table2.setWidths(new int[]{(int)(width * 0.6976),(int)(width * 0.7475),(int)(width * 0.7973),(int)(width * 0.8471),(int)(width * 0.897),(int)(width * 0.9468000000000001),(int)(width * 0.9967)});

        table2.setHeights(new int[]{(int)(height * 0.6976),(int)(height * 0.7475),(int)(height * 0.7973),(int)(height * 0.8471),(int)(height * 0.897),(int)(height * 0.9468000000000001),(int)(height * 0.9967)});

        SeriesData table3 =
            new SeriesData(
                theme,
                7
        );

        // Uses flank table6's y values and sizes, with x moving left by 36 from 1366.
        table3.setXs(new int[]{1366, 1330, 1294, 1258, 1222, 1186, 1150});
        table3.setYs(new int[]{127, 126, 125, 124, 123, 122, 121});

        table3.setWidths(new int[]{(int)(width * 0.5453),(int)(width * 0.5623),(int)(width * 0.5794),(int)(width * 0.5965),(int)(width * 0.6136),(int)(width * 0.6307),(int)(width * 0.6478)});

        table3.setHeights(new int[]{(int)(height * 0.5453),(int)(height * 0.5623),(int)(height * 0.5794),(int)(height * 0.5965),(int)(height * 0.6136),(int)(height * 0.6307),(int)(height * 0.6478)});

        SeriesData table4 =
            new SeriesData(
                theme,
                7
        );

        // Uses flank table5's sizes, with x moving left by 30 from 1586 at y 134.
        table4.setXs(new int[]{1586, 1556, 1526, 1496, 1466, 1436, 1406});
        table4.setYs(new int[]{134, 134, 134, 134, 134, 134, 134});

        table4.setWidths(new int[]{(int)(width * 0.4606),(int)(width * 0.47200000000000003),(int)(width * 0.48340000000000005),(int)(width * 0.49479999999999996),(int)(width * 0.5062),(int)(width * 0.5176),(int)(width * 0.529)});

        table4.setHeights(new int[]{(int)(height * 0.4606),(int)(height * 0.47200000000000003),(int)(height * 0.48340000000000005),(int)(height * 0.49479999999999996),(int)(height * 0.5062),(int)(height * 0.5176),(int)(height * 0.529)});

        SeriesData table5 =
            new SeriesData(
                theme,
                7
        );

        // Follows the same x and y path as flank table5 but takes flank table4's factors, so it
        // shrinks to 0 at the last step.
        table5.setXs(new int[]{124, 148, 172, 196, 220, 244, 268});
        table5.setYs(new int[]{134, 134, 134, 134, 134, 134, 134});

        table5.setWidths(new int[]{(int)(width * 0.385),(int)(width * 0.3208),(int)(width * 0.2566),(int)(width * 0.1925),(int)(width * 0.1283),(int)(width * 0.0641),(int)(width * 0)});

        table5.setHeights(new int[]{(int)(height * 0.385),(int)(height * 0.3208),(int)(height * 0.2566),(int)(height * 0.1925),(int)(height * 0.1283),(int)(height * 0.0641),(int)(height * 0)});

        SeriesData table6 =
            new SeriesData(
                theme,
                7
        );

        // Combines flank table8's x path with flank table3's sizes at a constant y of 128.
        table6.setXs(new int[]{250, 226, 202, 178, 154, 130, 106});
        table6.setYs(new int[]{128, 128, 128, 128, 128, 128, 128});

        table6.setWidths(new int[]{(int)(width * 0.5168),(int)(width * 0.5054),(int)(width * 0.494),(int)(width * 0.4826),(int)(width * 0.47119999999999995),(int)(width * 0.4598),(int)(width * 0.4484)});

        table6.setHeights(new int[]{(int)(height * 0.5168),(int)(height * 0.5054),(int)(height * 0.494),(int)(height * 0.4826),(int)(height * 0.47119999999999995),(int)(height * 0.4598),(int)(height * 0.4484)});

        SeriesData table7 =
            new SeriesData(
                theme,
                7
        );

        // Combines flank table14's x path with flank table2's y values and sizes.
        table7.setXs(new int[]{454, 424, 394, 364, 334, 304, 274});
        table7.setYs(new int[]{122, 123, 124, 125, 126, 127, 128});

        table7.setWidths(new int[]{(int)(width * 0.6307),(int)(width * 0.6136),(int)(width * 0.5965),(int)(width * 0.5795),(int)(width * 0.5624),(int)(width * 0.5453),(int)(width * 0.5282)});

        table7.setHeights(new int[]{(int)(height * 0.6307),(int)(height * 0.6136),(int)(height * 0.5965),(int)(height * 0.5795),(int)(height * 0.5624),(int)(height * 0.5453),(int)(height * 0.5282)});

        SeriesData table8 =
            new SeriesData(
                theme,
                7
        );

        // Moves one pixel left per step at y 134 while growing with flank table8's factors to
        // 0.45.
        table8.setXs(new int[]{1622, 1621, 1620, 1619, 1618, 1617, 1616});
        table8.setYs(new int[]{134, 134, 134, 134, 134, 134, 134});

        table8.setWidths(new int[]{(int)(width * 0.0642),(int)(width * 0.1285),(int)(width * 0.1928),(int)(width * 0.2571),(int)(width * 0.3214),(int)(width * 0.3857),(int)(width * 0.45)});

        table8.setHeights(new int[]{(int)(height * 0.0642),(int)(height * 0.1285),(int)(height * 0.1928),(int)(height * 0.2571),(int)(height * 0.3214),(int)(height * 0.3857),(int)(height * 0.45)});

        // table9, table10 and table11 are the same objects as table1, table2 and table3, so these
        // positions repeat those objects rather than hold new series.
        SeriesData table9 =
            table1;

        SeriesData table10 =
            table2;

        SeriesData table11 =
            table3;

        SeriesData table12 =
            new SeriesData(
                theme,
                7
        );

        // Shrinks to 0 with flank table11's factors while x rises by 30 from 304.
        table12.setXs(new int[]{304, 334, 364, 394, 424, 454, 484});
        table12.setYs(new int[]{128, 128, 128, 128, 128, 128, 128});

        table12.setWidths(new int[]{(int)(width * 0.45270000000000005),(int)(width * 0.3772),(int)(width * 0.3018),(int)(width * 0.2263),(int)(width * 0.1509),(int)(width * 0.0754),(int)(width * 0)});

        table12.setHeights(new int[]{(int)(height * 0.45270000000000005),(int)(height * 0.3772),(int)(height * 0.3018),(int)(height * 0.2263),(int)(height * 0.1509),(int)(height * 0.0754),(int)(height * 0)});

        SeriesData table13 =
            table7;

        SeriesData table14 =
            new SeriesData(
                theme,
                7
        );

        // Grows with flank table14's factors while x rises by 5 per step from 1370.
        table14.setXs(new int[]{1370, 1375, 1380, 1385, 1390, 1395, 1400});
        table14.setYs(new int[]{128, 128, 128, 128, 128, 128, 128});

        table14.setWidths(new int[]{(int)(width * 0.0757),(int)(width * 0.1514),(int)(width * 0.2271),(int)(width * 0.3028),(int)(width * 0.3785),(int)(width * 0.4542),(int)(width * 0.5299)});

        table14.setHeights(new int[]{(int)(height * 0.0757),(int)(height * 0.1514),(int)(height * 0.2271),(int)(height * 0.3028),(int)(height * 0.3785),(int)(height * 0.4542),(int)(height * 0.5299)});

        // table15 and table16 resolve to table1 and table2 through table9 and table10, so each of
        // those two objects appears three times in this group.
        SeriesData table15 =
            table9;

        SeriesData table16 =
            table10;

        SeriesData table17 =
            new SeriesData(
                theme,
                7
        );

        // Uses flank table7's x path at a constant y of 121, with flank table16's factors
        // shrinking to 0.
        table17.setXs(new int[]{520, 556, 592, 628, 664, 700, 736});
        table17.setYs(new int[]{121, 121, 121, 121, 121, 121, 121});

        table17.setWidths(new int[]{(int)(width * 0.5553),(int)(width * 0.46270000000000006),(int)(width * 0.37020000000000003),(int)(width * 0.2776),(int)(width * 0.18510000000000001),(int)(width * 0.0925),(int)(width * 0)});

        table17.setHeights(new int[]{(int)(height * 0.5553),(int)(height * 0.46270000000000006),(int)(height * 0.37020000000000003),(int)(height * 0.2776),(int)(height * 0.18510000000000001),(int)(height * 0.0925),(int)(height * 0)});

        SeriesData table18 =
            new SeriesData(
                theme,
                7
        );

        // Grows to 0.65 with flank table18's factors while x rises by 26 from 983.
        table18.setXs(new int[]{983, 1009, 1035, 1061, 1087, 1113, 1139});
        table18.setYs(new int[]{121, 121, 121, 121, 121, 121, 121});

        table18.setWidths(new int[]{(int)(width * 0.0928),(int)(width * 0.1857),(int)(width * 0.2785),(int)(width * 0.3714),(int)(width * 0.4642),(int)(width * 0.5571),(int)(width * 0.65)});

        table18.setHeights(new int[]{(int)(height * 0.0928),(int)(height * 0.1857),(int)(height * 0.2785),(int)(height * 0.3714),(int)(height * 0.4642),(int)(height * 0.5571),(int)(height * 0.65)});

        // Merged, this group occupies indices 43–60. Indices 43, 51 and 57 return one object and
        // 44, 52 and 58 another; 45 and 53 share a third, and 49 and 55 a fourth.
        return new SeriesData[]{ table1, table2, table3, table4, table5, table6, table7, table8, table9, table10, table11, table12, table13, table14, table15, table16, table17, table18 };
    }

    /**
     * Builds four 8-step tables scaled from the outer size, each with an opacity list. Their end
     * points chain together. table4 ends at (128, 894) with size 0.5, where table3 starts; table3
     * ends at (182, 854) at full size, next to table1's start at (183, 854). table1 ends at (316,
     * 894) at size 0.5, where table2 starts.
     */
    private SeriesData[] buildEdgeTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                8
        );

        table1.setXs(new int[]{183, 185, 189, 196, 207, 226, 265, 316});
        table1.setYs(new int[]{854, 855, 856, 858, 862, 867, 879, 894});

        // Fades from 94 to 50 while shrinking from full size to half.
        table1.setOpacities(new int[]{
            94, 88, 81, 75, 69, 63, 56, 50
        });

        // With an outer width of 250 the widths are 250, 247, 242, 237, 227, 207, 172 and 125,
        // each half-pixel product truncated down.
        table1.setWidths(new int[]{(int)(width * 1),(int)(width * 0.99),(int)(width * 0.97),(int)(width * 0.95),(int)(width * 0.91),(int)(width * 0.83),(int)(width * 0.69),(int)(width * 0.5)});

        table1.setHeights(new int[]{(int)(height * 1),(int)(height * 0.99),(int)(height * 0.97),(int)(height * 0.95),(int)(height * 0.91),(int)(height * 0.83),(int)(height * 0.69),(int)(height * 0.5)});

        SeriesData table2 =
            new SeriesData(
                theme,
                8
        );

        table2.setXs(new int[]{316, 317, 318, 320, 324, 330, 342, 357});
        table2.setYs(new int[]{894, 895, 896, 898, 902, 908, 920, 935});

        // Opacity stays at 50 at every step while the size falls from 0.5 to 0, ending with zero
        // width and height.
        table2.setOpacities(new int[]{
            50, 50, 50, 50, 50, 50, 50, 50
        });

        table2.setWidths(new int[]{(int)(width * 0.5),(int)(width * 0.49),(int)(width * 0.47),(int)(width * 0.45),(int)(width * 0.41),(int)(width * 0.33),(int)(width * 0.19),(int)(width * 0)});

        table2.setHeights(new int[]{(int)(height * 0.5),(int)(height * 0.49),(int)(height * 0.47),(int)(height * 0.45),(int)(height * 0.41),(int)(height * 0.33),(int)(height * 0.19),(int)(height * 0)});

        SeriesData table3 =
            new SeriesData(
                theme,
                8
        );

        table3.setXs(new int[]{128, 129, 131, 134, 138, 146, 162, 182});
        table3.setYs(new int[]{894, 893, 892, 890, 886, 881, 869, 854});

        // Rises from 56 to 100, the reverse of table1's fade, while growing from half to full
        // size.
        table3.setOpacities(new int[]{
            56, 63, 69, 75, 81, 88, 94, 100
        });

        table3.setWidths(new int[]{(int)(width * 0.5),(int)(width * 0.51),(int)(width * 0.53),(int)(width * 0.55),(int)(width * 0.59),(int)(width * 0.67),(int)(width * 0.81),(int)(width * 1)});

        table3.setHeights(new int[]{(int)(height * 0.5),(int)(height * 0.51),(int)(height * 0.53),(int)(height * 0.55),(int)(height * 0.59),(int)(height * 0.67),(int)(height * 0.81),(int)(height * 1)});

        SeriesData table4 =
            new SeriesData(
                theme,
                8
        );

        table4.setXs(new int[]{168, 165, 160, 154, 148, 141, 134, 128});
        table4.setYs(new int[]{934, 931, 926, 920, 914, 907, 900, 894});

        // Holds a constant 50, like table2, while this table grows from 0.03 to 0.5 and moves up
        // to (128, 894).
        table4.setOpacities(new int[]{
            50, 50, 50, 50, 50, 50, 50, 50
        });

        table4.setWidths(new int[]{(int)(width * 0.03),(int)(width * 0.08),(int)(width * 0.14),(int)(width * 0.21),(int)(width * 0.28),(int)(width * 0.36),(int)(width * 0.43),(int)(width * 0.5)});

        table4.setHeights(new int[]{(int)(height * 0.03),(int)(height * 0.08),(int)(height * 0.14),(int)(height * 0.21),(int)(height * 0.28),(int)(height * 0.36),(int)(height * 0.43),(int)(height * 0.5)});

        return new SeriesData[]{ table1, table2, table3, table4 };
    }

    /**
     * Builds four 8-step tables from the outer size whose x and y lists run the edge paths
     * backwards, each starting one step past the reversed start. table1 retraces edge table3,
     * table2 retraces edge table1, table3 retraces edge table4 and table4 retraces edge table2.
     * table1, table2 and table4 repeat their final point, while table3 ends one step further on,
     * at (169, 935).
     */
    private SeriesData[] buildMirrorEdgeTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                8
        );

        table1.setXs(new int[]{162, 146, 138, 134, 131, 129, 128, 128});
        table1.setYs(new int[]{869, 881, 886, 890, 892, 893, 894, 894});

        // Fades from 94 to 50 while shrinking from 0.81 to 0.5 on the way back to (128, 894).
        table1.setOpacities(new int[]{
            94, 88, 81, 75, 69, 63, 56, 50
        });

        table1.setWidths(new int[]{(int)(width * 0.81),(int)(width * 0.67),(int)(width * 0.59),(int)(width * 0.55),(int)(width * 0.53),(int)(width * 0.51),(int)(width * 0.5),(int)(width * 0.5)});

        table1.setHeights(new int[]{(int)(height * 0.81),(int)(height * 0.67),(int)(height * 0.59),(int)(height * 0.55),(int)(height * 0.53),(int)(height * 0.51),(int)(height * 0.5),(int)(height * 0.5)});

        SeriesData table2 =
            new SeriesData(
                theme,
                8
        );

        // Ends by repeating (183, 854), one pixel right of cap table1's resting point (182, 854).
        table2.setXs(new int[]{265, 226, 207, 196, 189, 185, 183, 183});
        table2.setYs(new int[]{879, 867, 862, 858, 856, 855, 854, 854});

        // Rises from 56 to 100 while growing to full size.
        table2.setOpacities(new int[]{
            56, 63, 69, 75, 81, 88, 94, 100
        });

        table2.setWidths(new int[]{(int)(width * 0.69),(int)(width * 0.83),(int)(width * 0.91),(int)(width * 0.95),(int)(width * 0.97),(int)(width * 0.99),(int)(width * 1),(int)(width * 1)});

        table2.setHeights(new int[]{(int)(height * 0.69),(int)(height * 0.83),(int)(height * 0.91),(int)(height * 0.95),(int)(height * 0.97),(int)(height * 0.99),(int)(height * 1),(int)(height * 1)});

        SeriesData table3 =
            new SeriesData(
                theme,
                8
        );

        // x and y rise together to (169, 935), the point where cap table3 starts at size 0.
        table3.setXs(new int[]{134, 141, 148, 154, 160, 165, 168, 169});
        table3.setYs(new int[]{900, 907, 914, 920, 926, 931, 934, 935});

        table3.setOpacities(new int[]{
            50, 50, 50, 50, 50, 50, 50, 50
        });

        // Shrinks from 0.43 to exactly 0 at the last step while opacity holds at 50.
        table3.setWidths(new int[]{(int)(width * 0.43),(int)(width * 0.36),(int)(width * 0.28),(int)(width * 0.21),(int)(width * 0.14),(int)(width * 0.08),(int)(width * 0.03),(int)(width * 0)});

        table3.setHeights(new int[]{(int)(height * 0.43),(int)(height * 0.36),(int)(height * 0.28),(int)(height * 0.21),(int)(height * 0.14),(int)(height * 0.08),(int)(height * 0.03),(int)(height * 0)});

        SeriesData table4 =
            new SeriesData(
                theme,
                8
        );

        // Ends by repeating (316, 894), where cap table2 and tail table2 rest.
        table4.setXs(new int[]{342, 330, 324, 320, 318, 317, 316, 316});
        table4.setYs(new int[]{920, 908, 902, 898, 896, 895, 894, 894});

        table4.setOpacities(new int[]{
            50, 50, 50, 50, 50, 50, 50, 50
        });

        // Grows from 0.19 to 0.5 at a constant opacity of 50.
        table4.setWidths(new int[]{(int)(width * 0.19),(int)(width * 0.33),(int)(width * 0.41),(int)(width * 0.45),(int)(width * 0.47),(int)(width * 0.49),(int)(width * 0.5),(int)(width * 0.5)});

        table4.setHeights(new int[]{(int)(height * 0.19),(int)(height * 0.33),(int)(height * 0.41),(int)(height * 0.45),(int)(height * 0.47),(int)(height * 0.49),(int)(height * 0.5),(int)(height * 0.5)});

        // Merged, this group occupies indices 65–68.
        return new SeriesData[]{ table1, table2, table3, table4 };
    }

    /**
     * Builds four 10-step tables with no visibility or opacity lists. The first three scale from
     * the outer size. They end at the points and sizes where the edge paths meet: (182, 854) at
     * full size, and (316, 894) and (128, 894) at half size. The fourth scales only its widths,
     * and takes them from capSize.
     */
    private SeriesData[] buildCapTables(PortalController theme, int width, int height, int capSize) {
        SeriesData table1 =
            new SeriesData(
                theme,
                10
        );

        // Closes in on (182, 854) and holds it at factor 1 for the last five steps.
        table1.setXs(new int[]{205, 193, 188, 185, 183, 182, 182, 182, 182, 182});
        table1.setYs(new int[]{877, 865, 860, 857, 855, 854, 854, 854, 854, 854});

        table1.setWidths(new int[]{(int)(width * 0.72),(int)(width * 0.86),(int)(width * 0.93),(int)(width * 0.96),(int)(width * 0.99),(int)(width * 1),(int)(width * 1),(int)(width * 1),(int)(width * 1),(int)(width * 1)});

        table1.setHeights(new int[]{(int)(height * 0.72),(int)(height * 0.86),(int)(height * 0.93),(int)(height * 0.96),(int)(height * 0.99),(int)(height * 1),(int)(height * 1),(int)(height * 1),(int)(height * 1),(int)(height * 1)});

        SeriesData table2 =
            new SeriesData(
                theme,
                10
        );

        // Holds (357, 935) at size 0, which is edge table2's last state, for three steps, then
        // grows toward half size at (316, 894).
        table2.setXs(new int[]{357, 357, 357, 339, 328, 322, 319, 317, 316, 316});
        table2.setYs(new int[]{935, 935, 935, 917, 906, 900, 897, 895, 894, 894});

        table2.setWidths(new int[]{(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0.22),(int)(width * 0.36),(int)(width * 0.43),(int)(width * 0.46),(int)(width * 0.49),(int)(width * 0.5),(int)(width * 0.5)});

        table2.setHeights(new int[]{(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0.22),(int)(height * 0.36),(int)(height * 0.43),(int)(height * 0.46),(int)(height * 0.49),(int)(height * 0.5),(int)(height * 0.5)});

        SeriesData table3 =
            new SeriesData(
                theme,
                10
        );

        // Uses the same size list as table2 but sits 188 px to the left at every step, starting at
        // (169, 935) and ending at (128, 894).
        table3.setXs(new int[]{169, 169, 169, 151, 140, 134, 131, 129, 128, 128});
        table3.setYs(new int[]{935, 935, 935, 917, 906, 900, 897, 895, 894, 894});

        table3.setWidths(new int[]{(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0.22),(int)(width * 0.36),(int)(width * 0.43),(int)(width * 0.46),(int)(width * 0.49),(int)(width * 0.5),(int)(width * 0.5)});

        table3.setHeights(new int[]{(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0.22),(int)(height * 0.36),(int)(height * 0.43),(int)(height * 0.46),(int)(height * 0.49),(int)(height * 0.5),(int)(height * 0.5)});

        SeriesData table4 =
            new SeriesData(
                theme,
                10
        );

        // These widths come from capSize rather than the outer width. With capSize 406 they are 0,
        // 0, 0, 0, 4, 81, 162, 243, 324 and 406; for example, 406 × 0.01 = 4.06 truncates to 4,
        // and 406 × 0.2 = 81.2 truncates to 81.
        table4.setWidths(new int[]{(int)(capSize * 0),(int)(capSize * 0),(int)(capSize * 0),(int)(capSize * 0),(int)(capSize * 0.01),(int)(capSize * 0.2),(int)(capSize * 0.4),(int)(capSize * 0.6),(int)(capSize * 0.8),(int)(capSize * 1)});

        // Merged, this group occupies indices 69–72.
        return new SeriesData[]{ table1, table2, table3, table4 };
    }

    /**
     * Builds three 8-step tables from the outer size with no visibility or opacity lists. table1
     * shrinks from full size at (182, 854) to half size at (222, 894). table2 and table3 hold
     * fixed points and drop from half size to 0 after step 0.
     */
    private SeriesData[] buildTailTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                8
        );

        // Both x and y rise quickly and then slow, with y gaining 15, 12, 5, 4, 2, 1 and 1 per
        // step.
        table1.setXs(new int[]{182, 197, 209, 214, 218, 220, 221, 222});
        table1.setYs(new int[]{854, 869, 881, 886, 890, 892, 893, 894});

        table1.setWidths(new int[]{(int)(width * 1),(int)(width * 0.81),(int)(width * 0.67),(int)(width * 0.59),(int)(width * 0.55),(int)(width * 0.53),(int)(width * 0.51),(int)(width * 0.5)});

        table1.setHeights(new int[]{(int)(height * 1),(int)(height * 0.81),(int)(height * 0.67),(int)(height * 0.59),(int)(height * 0.55),(int)(height * 0.53),(int)(height * 0.51),(int)(height * 0.5)});

        SeriesData table2 =
            new SeriesData(
                theme,
                8
        );

        // Stays at (316, 894) for all eight steps; only the size changes.
        table2.setXs(new int[]{316, 316, 316, 316, 316, 316, 316, 316});
        table2.setYs(new int[]{894, 894, 894, 894, 894, 894, 894, 894});

        // Half size at step 0, then 0 for the remaining seven steps, since width × 0 is 0 for any
        // width.
        table2.setWidths(new int[]{(int)(width * 0.5),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0)});

        table2.setHeights(new int[]{(int)(height * 0.5),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0)});

        SeriesData table3 =
            new SeriesData(
                theme,
                8
        );

        // Fixed at (128, 894), the other half-size point used by the edge and cap groups, with the
        // same size list as table2.
        table3.setXs(new int[]{128, 128, 128, 128, 128, 128, 128, 128});
        table3.setYs(new int[]{894, 894, 894, 894, 894, 894, 894, 894});

        table3.setWidths(new int[]{(int)(width * 0.5),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0),(int)(width * 0)});

        table3.setHeights(new int[]{(int)(height * 0.5),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0),(int)(height * 0)});

        // Merged, this group occupies indices 73–75.
        return new SeriesData[]{ table1, table2, table3 };
    }

    /**
     * Builds one 8-step table from the full screen size. Unlike every other table here that sets
     * both sizes, its widths and heights use different factor lists, so its aspect ratio changes
     * from step to step.
     */
    private SeriesData[] buildSingleTables(PortalController theme, int width, int height) {
        SeriesData table1 =
            new SeriesData(
                theme,
                8
        );

        // x falls from 567 to 155 in steps of 18, 49, 69, 79, 79, 69 and 49, moving fast in the
        // middle and slowly at both ends.
        table1.setXs(new int[]{567, 549, 500, 431, 352, 273, 204, 155});
        table1.setYs(new int[]{293, 292, 289, 285, 280, 276, 272, 269});

        // Width roughly doubles, from 0.4819 to 0.9783 of the screen width. With width 1920 the
        // first step is 925.248, stored as 925.
        table1.setWidths(new int[]{(int)(width * 0.4819),(int)(width * 0.5047999999999999),(int)(width * 0.5650999999999999),(int)(width * 0.6494),(int)(width * 0.747),(int)(width * 0.8422),(int)(width * 0.9229),(int)(width * 0.9783)});

        // Height changes far less, from 0.915 to 0.996. With height 1080 the first step is 988.2,
        // stored as 988.
        table1.setHeights(new int[]{(int)(height * 0.915),(int)(height * 0.919),(int)(height * 0.9279999999999999),(int)(height * 0.9420000000000001),(int)(height * 0.958),(int)(height * 0.973),(int)(height * 0.987),(int)(height * 0.996)});

        // Opacity is 100 at every step.
        table1.setOpacities(new int[]{
            100, 100, 100, 100, 100, 100, 100, 100
        });

        // Merged, this single entry is index 76, the last slot in tables.
        return new SeriesData[]{ table1 };
    }
}
