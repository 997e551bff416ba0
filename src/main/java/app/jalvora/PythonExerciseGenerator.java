/*
 * Generates multiple-choice quiz items about short Python programs that build and walk
 * two-dimensional lists. buildQuest draws a number from 0 to 46 that selects one exercise variant.
 * The variant writes the Python source as text, repeats the same computation on a Java int[][] to
 * get the answer, and stores code, question and options in a new Quest. fillAnswers turns that
 * answer into four distinct options. randomMatrix, arrayToPython and nestedLoopHeader supply
 * random data, its Python list literal and loop headers. randomQuestion and describeVariable pick
 * question wording from string resources through the shared Context.
 */
package app.jalvora;

import android.content.Context;

import app.builders.ConcatStrBuilder;
import app.builders.ConcatStrStrBuilder;
import app.factory.Quest;
import app.lines.PyLineJoiner;
import app.snippets.ConcatBuilderStrCharStr;
import app.strings.ConcatStrCharStr;

import com.zenvitra.consolegameslv02.R;

/**
 * One instance keeps the Context for resource lookups plus the last generated Quest; because
 * buildQuest assigns a new Quest each call, a Quest returned earlier is not altered by later
 * calls.
 */
public class PythonExerciseGenerator {

    /**
     * Both fields are overwritten by every buildQuest call. count holds the last computed answer in
     * branches that use it.
     */
    public Quest item;
    public int count;
    /**
     * Every string-resource lookup in buildQuest, describeVariable and randomQuestion goes through
     * this Context, so it must stay usable for as long as quests are generated.
     */
    public final Context context;

    public PythonExerciseGenerator(Context context) {
        this.context = context;
    }

    /**
     * Writes four answer options and the right answer into q and returns the same object;
     * buildQuest ignores the return value and relies on this mutation of its item field.
     */
    public final Quest fillAnswers(int variable, Quest q) {

        int[] lol = new int[4];
        // Picks one of eight offset patterns, 0 to 7; each pattern keeps the true value in slot 0
        // and adds three other values that differ from it and from each other, e.g. variable 10
        // with pattern 4 gives 10, 12, 8, 14.
        int random = (int) (Math.random() * 8);
        if (random == 0) {
            lol[0] = variable;
            lol[1] = variable + 1;
            lol[2] = variable - 1;
            lol[3] = variable + 2;
        } else if (random == 1) {
            lol[0] = variable;
            lol[1] = variable + 1;
            lol[2] = variable + 2;
            lol[3] = variable + 3;
        } else if (random == 2) {
            lol[0] = variable;
            lol[1] = variable - 1;
            lol[2] = variable - 2;
            lol[3] = variable - 3;
        } else if (random == 3) {
            lol[0] = variable;
            lol[1] = variable - 1;
            lol[2] = variable + 1;
            lol[3] = variable - 2;
        } else if (random == 4) {
            lol[0] = variable;
            lol[1] = variable + 2;
            lol[2] = variable - 2;
            lol[3] = variable + 4;
        } else if (random == 5) {
            lol[0] = variable;
            lol[1] = variable + 2;
            lol[2] = variable + 4;
            lol[3] = variable + 6;
        } else if (random == 6) {
            lol[0] = variable;
            lol[1] = variable - 2;
            lol[2] = variable - 4;
            lol[3] = variable - 8;
        } else if (random == 7) {
            lol[0] = variable;
            lol[1] = variable - 2;
            lol[2] = variable + 1;
            lol[3] = variable - 6;
        }

        // shuffle the four options
        for (int i = 0; i < 5; ++i) {
            // Each of the five passes swaps two random slots, and both indexes may be equal, so a
            // pass can leave the order unchanged and the answer can end up in any slot including
            // the first.
            int first = (int) (Math.random() * 4);
            int second = (int) (Math.random() * 4);
            int t = lol[first];
            lol[first] = lol[second];
            lol[second] = t;
        }
        // Options are stored as decimal text, so the comparison with rightAnswer is a string
        // match; since the four values are distinct, exactly one option equals the answer.
        q.option1 = ConcatStrBuilder.concat("").append(lol[0]).toString();
        q.option2 = ConcatStrBuilder.concat("").append(lol[1]).toString();
        q.option3 = ConcatStrBuilder.concat("").append(lol[2]).toString();
        q.option4 = ConcatStrBuilder.concat("").append(lol[3]).toString();
        // rightAnswer is built from variable itself, not from the shuffled array, so it stays
        // correct whatever order the swaps produced.
        q.rightAnswer = ConcatStrInt.concat("", variable);
        return q;
    }

    /**
     * Fills a rows by cols array with independent random integers from `from` up to `to - 1`; the
     * later exercise variants use ranges 0..9 and 10..99.
     */
    public final int[][] randomMatrix(int rows, int cols, int from, int to) {
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Math.random() is below 1, so the truncated product is at most to - from - 1;
                // with from 10 and to 100 a draw of 0.999 gives 89 + 10 = 99, never 100.
                matrix[i][j] = (int) (Math.random() * (to - from)) + from;
            }
        }
        return matrix;
    }

    /**
     * Returns the Python text of two nested for headers with the inner one indented four spaces,
     * ready for a body indented eight spaces, as every generated loop body in buildQuest uses.
     */
    public final String nestedLoopHeader(int outerBound, int innerBound) {
        // For outerBound 3 and innerBound 4 the text is "for i in range(3):" then "    for j in
        // range(4):" on separate lines, each ending in a newline.
        return ConcatStrStrIntStr.concat("for i in range(" + outerBound + "):\n", "    for j in range(", innerBound, "):\n");
    }

    /**
     * Renders the array as Python source that starts with an empty list named v and appends one
     * bracketed row per line, so the learner sees the same values the Java answer is computed
     * from.
     */
    public final String arrayToPython(int[][] array, char v, int rows, int columns) {
        // The variable letter is prepended as a char to a String, so the result starts with the
        // letter itself, for example "a = []" followed by a newline.
        String res2 = v + " = []\n";
        for (int i = 0; i < rows; ++i) {
            // Each row opens with "v.append([" and the inner loop closes it only at the last
            // column, so a 2 by 2 array [[1, 2], [3, 4]] yields "a.append([1, 2])" and
            // "a.append([3, 4])".
            res2 = ConcatStrCharStr.concat(res2, v, ".append([");
            for (int j = 0; j < columns; ++j) {
                StringBuilder builder = ConcatStrBuilder.concat(res2);
                String separator;
                // Non-last cells get a comma separator and the last cell gets the closing brackets
                // and newline, keeping every row on one Python line.
                if (j != columns - 1) {
                    builder.append(array[i][j]);
                    separator = ", ";
                } else {
                    builder.append(array[i][j]);
                    separator = "])\n";
                }
                res2 = builder.append(separator).toString();
            }
        }
        // A further newline piece is joined after the last row so the code that callers append
        // next is separated from the list literal.
        return PyLineJoiner.concat(res2, "\n");
    }

    /**
     * Builds one quest: chooses three distinct variable letters, draws rand in 0..46, and runs the
     * first branch whose bound exceeds rand; every branch writes Python code, computes the same
     * result in Java, fills options, sets question text and returns item.
     */
    public Quest buildQuest() {
        // A fresh Quest per call means the item field always refers to the quest being built here,
        // while quests from earlier calls stay as they were.
        item = new Quest();
        context.getString(R.string.cat9);
        // All three start equal so the distinctness loop below runs at least once and draws real
        // positions.
        int first = 0;
        int second = 0;
        int third = 0;
        // three different positions in the letter pool for the variable names
        while (first == second || second == third || first == third) {
            // randomInt(19) yields 0..18, which are exactly the indexes of the 19-letter pool
            // below; the loop repeats until all three differ, so letter1, letter2 and letter3 name
            // different Python variables.
            first = randomInt(19);
            second = randomInt(19);
            third = randomInt(19);
        }
        // The pool string has 19 characters, matching the randomInt(19) bound; any change to its
        // length must change every randomInt(19) call in this method.
        char letter1 = "abcdehklmnopqrstuvw".charAt(first);
        char letter2 = "abcdehklmnopqrstuvw".charAt(second);
        char letter3 = "abcdehklmnopqrstuvw".charAt(third);
        // rand is 0..46; each if (rand < k) below is reached only when rand is at least the
        // previous bound, so most branches handle one value and a few group several values with
        // inner sub-branches.
        int rand = (int) (Math.random() * 47.0);

        // counting divisible cells of generated lists
        if (rand < 1) {
            // Rows and columns are 4..10 each, so the generated list has between 16 and 100 cells.
            int rows = (int) (Math.random() * 7.0) + 4;
            int columns = (int) (Math.random() * 7.0) + 4;
            // The divisor is 1..4; with 1 every cell is divisible and the answer becomes start +
            // rows * columns.
            int divisor = (int) (Math.random() * 4.0) + 1;
            // start is the initial value of the printed counter, 0..9, and is added to the number
            // of divisible cells.
            int start = (int) (Math.random() * 10.0);
            // The Python text builds letter1 with cell value j * 2 + i, sets letter2 to start and
            // opens a second pair of loops over the same bounds; the if line and the print are
            // added next.
            String res = ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat("", letter1,
                    " = []\n"), "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"),
                    "    for j in range(", columns, "):\n"), "        ", letter1, "[i].append(j * 2 + i)\n\n"),
                    letter2, " = ", start, "\n"), "for i in range(", rows, "):\n"), "    for j in range(", columns,
                    "):\n");
            // Adds the divisibility test on letter1[i][j], the increment of letter2 and the final
            // print, completing the program whose printed value is the answer.
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrIntBuilder.concat(res, "        if(", letter1,
                    "[i][j] % ", divisor).append(" == 0):\n").toString(), "            ", letter2, " += 1\n"),
                    "print(", letter2, ")");
            // The Java matrix uses the same formula j * 2 + i as the emitted append call, so the
            // count below matches what the Python program prints.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = j * 2 + i;
                }
            }
            // count starts at start, just as letter2 does in the Python text; for rows 4, columns
            // 4, divisor 2 and start 3, cells are even exactly in rows 0 and 2, giving 8 hits and
            // an answer of 11.
            count = start;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (matrix[i][j] % divisor == 0) {
                        count++;
                    }
                }
            }
            // fillAnswers writes the options straight into item, so its return value is not needed
            // here.
            fillAnswers(count, item);
            // The generic question wording is picked at random from ten resource strings, because
            // the code itself ends in print.
            String type = randomQuestion();
            item.setQuestion(type);
            item.setCode(res);
            return item;
        }
        if (rand < 2) {
            // Same layout as the previous branch, but every cell holds its column index j and
            // start is large.
            int rows = (int) (Math.random() * 7.0) + 4;
            int columns = (int) (Math.random() * 7.0) + 4;
            int divisor = (int) (Math.random() * 4.0) + 1;
            // start is 500..1499, so the printed counter is start plus the hits; for divisor 3 and
            // 5 columns the hits per row are j = 0 and 3, and 4 rows give start + 8.
            int start = (int) (Math.random() * 1000.0) + 500;
            // The emitted append uses j, matching the matrix formula below; changing one without
            // the other makes the options wrong.
            String res = ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat("", letter1,
                    " = []\n"), "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"),
                    "    for j in range(", columns, "):\n"), "        ", letter1, "[i].append(j)\n\n"),
                    letter2, " = ", start, "\n"), "for i in range(", rows, "):\n"), "    for j in range(", columns,
                    "):\n");
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrIntBuilder.concat(res, "        if(", letter1,
                    "[i][j] % ", divisor).append(" == 0):\n").toString(), "            ", letter2, " += 1\n"),
                    "print(", letter2, ")");
            // Mirrors the emitted append(j): every row holds 0, 1, ..., columns - 1.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = j;
                }
            }
            // Counting from start mirrors the letter2 = start line of the Python text.
            count = start;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (matrix[i][j] % divisor == 0) {
                        count++;
                    }
                }
            }
            // The answer passed in is the final counter value that the printed program shows.
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 3) {
            // Same as the two branches above except that each cell holds its row index i.
            int rows = (int) (Math.random() * 7.0) + 4;
            int columns = (int) (Math.random() * 7.0) + 4;
            int divisor = (int) (Math.random() * 4.0) + 1;
            int start = (int) (Math.random() * 1000.0) + 500;
            String res = ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat("", letter1,
                    " = []\n"), "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"),
                    "    for j in range(", columns, "):\n"), "        ", letter1, "[i].append(i)\n\n"),
                    letter2, " = ", start, "\n"), "for i in range(", rows, "):\n"), "    for j in range(", columns,
                    "):\n");
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrIntBuilder.concat(res, "        if(", letter1,
                    "[i][j] % ", divisor).append(" == 0):\n").toString(), "            ", letter2, " += 1\n"),
                    "print(", letter2, ")");
            // With value i, either a whole row is divisible or none of it is; for divisor 2 and
            // rows 5 the rows 0, 2 and 4 count, giving 3 * columns hits.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i;
                }
            }
            // The counter starts from start, 500..1499, as letter2 does in the Python text.
            count = start;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (matrix[i][j] % divisor == 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }

        // a list of ones is changed in place, then cells equal to the target are counted
        if (rand < 6) {
            // Rows and columns are 4..10; the loops below stop one short of each so the i + 1 and
            // j + 1 accesses stay inside the list.
            int rows = (int) (Math.random() * 7.0) + 4;
            int columns = (int) (Math.random() * 7.0) + 4;
            // target is 1..4, the value whose occurrences the question asks to count after the
            // in-place updates.
            int target = (int) (Math.random() * 4.0) + 1;
            // The header text uses rows - 1 and columns - 1, for example rows 5 gives "for i in
            // range(4)", matching the Java loop limits lastRow and lastColumn.
            StringBuilder header = ConcatStrStrBuilder.concat("", "for i in range(");
            int lastRow = rows - 1;
            StringBuilder innerHeader = ConcatStrStrBuilder.concat(header.append(lastRow).append("):\n").toString(),
                    "    for j in range(");
            int lastColumn = columns - 1;
            String loops = innerHeader.append(lastColumn).append("):\n").toString();
            // Every cell starts at 1 and the updates work on these values in place, so later
            // iterations read cells changed by earlier ones.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = 1;
                }
            }
            // count is reset because this branch counts matches itself rather than starting from
            // an initial counter.
            count = 0;
            String res;
            // rand 3, 4 and 5 pick three different pairs of update statements; each pair is
            // written once as Python text and once as Java with the same order and indexes.
            if (rand < 4) {
                res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(loops, "        ",
                        letter1, "[i][j] -= ", letter1).append("[i + 1][j + 1]\n").toString(), "        ", letter1,
                        "[i + 1][j + 1] += ", letter1).append("[i][j + 1]").toString();
                // Loop order must match Python's row-major order: i outer, j inner, first
                // statement before second, since the second statement reads cells the first may
                // have changed.
                for (int i = 0; i < lastRow; i++) {
                    for (int j = 0; j < lastColumn; j++) {
                        // For the first step at i = 0, j = 0: a[0][0] becomes 1 - 1 = 0, then
                        // a[1][1] becomes 1 + a[0][1] = 2.
                        matrix[i][j] = matrix[i][j] - matrix[i + 1][j + 1];
                        matrix[i + 1][j + 1] += matrix[i][j + 1];
                    }
                }
            } else if (rand < 5) {
                res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(loops, "        ",
                        letter1, "[i][j] += ", letter1).append("[i + 1][j + 1]\n").toString(), "        ", letter1,
                        "[i + 1][j + 1] += ", letter1).append("[i][j + 1]").toString();
                // Same traversal as the subtraction variant, with the first statement adding the
                // diagonal neighbour instead of subtracting it.
                for (int i = 0; i < lastRow; i++) {
                    for (int j = 0; j < lastColumn; j++) {
                        matrix[i][j] = matrix[i][j] + matrix[i + 1][j + 1];
                        matrix[i + 1][j + 1] += matrix[i][j + 1];
                    }
                }
            } else {
                // This variant adds the right neighbour to each cell and then adds a[i + 1][j + 1]
                // into a[i + 1][j], still reading values written in earlier iterations.
                res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(loops, "        ",
                        letter1, "[i][j] += ", letter1).append("[i][j + 1]\n").toString(), "        ", letter1,
                        "[i + 1][j] += ", letter1).append("[i + 1][j + 1]").toString();
                // At i = 0, j = 0 the updates give a[0][0] = 2 and a[1][0] = 2; at j = 1, a[0][1]
                // = 2 and a[1][1] = 2, so early cells move away from the starting value 1.
                for (int i = 0; i < lastRow; i++) {
                    for (int j = 0; j < lastColumn; j++) {
                        matrix[i][j] = matrix[i][j] + matrix[i][j + 1];
                        matrix[i + 1][j] += matrix[i + 1][j + 1];
                    }
                }
            }
            // The count scans the full rows by columns area, including the last row and column
            // that the update loops only reach through i + 1 and j + 1.
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (matrix[i][j] == target) {
                        count++;
                    }
                }
            }
            // The number of cells equal to target becomes the answer before the question text is
            // assembled.
            fillAnswers(count, item);
            // The question is assembled from three resource strings around letter1, the sizes in
            // the form [rows][columns], and target, since the code text alone does not show the
            // starting list.
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.pervonachalno_spisok01));
            builder.append(" ");
            builder.append(letter1);
            builder.append("[");
            builder.append(rows);
            builder.append("][");
            builder.append(columns);
            builder.append("] ");
            // The second resource string is passed together with target, so target appears in the
            // question text.
            AppendResourceString.appendResourceString(context, R.string.pervonachalno_spisok02, builder, " ", target);
            item.setQuestion(builder.append(" ").append(context.getString(R.string.pervonachalno_spisok03)).toString());
            item.setCode(res);
            return item;
        }

        // functions over one row of a generated list
        if (rand < 7) {
            // index4 starts equal to third so the loop draws at least once; it repeats until the
            // new index differs from first, second and third.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            // index5 likewise must differ from all four earlier indexes, giving five distinct
            // names: letter5 for the function's list parameter, letter4 for its row parameter,
            // letter3 for its accumulator and letter1 for the list built below.
            int index5 = index4;
            while (index5 == index4 || index5 == third || index5 == second || index5 == first) {
                index5 = randomInt(19);
            }
            char letter5 = "abcdehklmnopqrstuvw".charAt(index5);
            // Rows and columns are 2..5 and the divisor is 2..4.
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int divisor = (int) (Math.random() * 3.0) + 2;
            Math.random();
            // number is a valid row index in 0..rows - 1, because Math.random() is below 1; it is
            // the row passed to f in the printed call.
            int number = (int) (rows * Math.random());
            // The def line comes first; the body below sums the elements of row letter4 of list
            // letter5 that are divisible by the divisor.
            String res = ConcatStrStrCharStrCharBuilder.concat("", "def f(", letter5, ", ", letter4).append("):\n")
                    .toString();
            res = ConcatStrStrCharStr.concat(ConcatBuilderStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(AppendStrIntStr.append(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStr.concat(res,
                    "    ", letter3, " = 0\n"), "    for i in range(len(", letter5, "[", letter4).append("])):\n")
                    .toString(), "        if (", letter5, "[", letter4), "][i] % ", divisor, " == 0):\n"),
                    "            ", letter3, " += ", letter5), "[", letter4, "][i]\n"), "    return ", letter3,
                    "\n\n");
            // After the function, the code builds letter1 with rows empty sublists and fills each
            // with i * j, then prints f(letter1, number).
            res = ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(res, letter1, " = []\n"),
                    "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n");
            res = ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(res,
                    "    for j in range(", columns, "):\n"), "        ", letter1, "[i].append(i * j)\n"),
                    "print(f(", letter1, ", ", number).append("))").toString();
            // The Java matrix uses i * j, the formula written into the append line.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i * j;
                }
            }
            count = 0;
            // Only row number is scanned, as f does; for number 2 and 4 columns the row is 0, 2,
            // 4, 6, and with divisor 2 the sum is 12.
            for (int j = 0; j < columns; j++) {
                if (matrix[number][j] % divisor == 0) {
                    count += matrix[number][j];
                }
            }
            // Row 0 is all zeros, which are divisible but add nothing, so a call on row 0 has
            // answer 0.
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 8) {
            // Same letter selection as the previous branch; here f counts divisible elements
            // instead of summing them.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int index5 = index4;
            while (index5 == index4 || index5 == third || index5 == second || index5 == first) {
                index5 = randomInt(19);
            }
            char letter5 = "abcdehklmnopqrstuvw".charAt(index5);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int divisor = (int) (Math.random() * 3.0) + 2;
            double r = Math.random();
            int number = (int) (rows * r);
            // The function body increments letter3 by 1 on each divisible element and returns it.
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(AppendStrIntStr.append(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat("",
                    "def f(", letter5, ", ", letter4).append("):\n").toString(), "    ", letter3, " = 0\n"),
                    "    for i in range(len(", letter5, "[", letter4).append("])):\n").toString(), "        if (",
                    letter5, "[", letter4), "][i] % ", divisor, " == 0):\n"), "            ", letter3, " += 1\n"),
                    "    return ", letter3, "\n\n");
            res = ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(res, letter1, " = []\n"), "for i in range(", rows,
                    "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(", columns, "):\n"), "        ",
                    letter1, "[i].append(i * j)\n"), "print(f(", letter1, ", ", number).append("))").toString();
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i * j;
                }
            }
            count = 0;
            // For row 1 with 4 columns the values are 0, 1, 2, 3; with divisor 3 the cells 0 and 3
            // count, giving 2.
            for (int j = 0; j < columns; j++) {
                if (matrix[number][j] % divisor == 0) {
                    count++;
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 9) {
            // Same as the counting variant, but the list holds i + j and the divisor range is
            // wider.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int index5 = index4;
            while (index5 == index4 || index5 == third || index5 == second || index5 == first) {
                index5 = randomInt(19);
            }
            char letter5 = "abcdehklmnopqrstuvw".charAt(index5);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            // The divisor is 2..6 here, compared with 2..4 in the two branches above.
            int divisor = (int) (Math.random() * 5.0) + 2;
            Math.random();
            double r = Math.random();
            int number = (int) (rows * r);
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(AppendStrIntStr.append(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat("",
                    "def f(", letter5, ", ", letter4).append("):\n").toString(), "    ", letter3, " = 0\n"),
                    "    for i in range(len(", letter5, "[", letter4).append("])):\n").toString(), "        if (",
                    letter5, "[", letter4), "][i] % ", divisor, " == 0):\n"), "            ", letter3, " += 1\n"),
                    "    return ", letter3, "\n\n");
            res = ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(res, letter1, " = []\n"), "for i in range(", rows,
                    "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(", columns, "):\n"), "        ",
                    letter1, "[i].append(i + j)\n"), "print(f(", letter1, ", ", number).append("))").toString();
            // Cell values are i + j, so row number holds number, number + 1, and so on.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i + j;
                }
            }
            count = 0;
            // For row 2 with 3 columns the values are 2, 3, 4; with divisor 2 the cells 2 and 4
            // count, giving 2.
            for (int j = 0; j < columns; j++) {
                if (matrix[number][j] % divisor == 0) {
                    count++;
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 10) {
            // Here f starts its accumulator at start and subtracts every element of the given row,
            // with no divisibility test.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int index5 = index4;
            while (index5 == index4 || index5 == third || index5 == second || index5 == first) {
                index5 = randomInt(19);
            }
            char letter5 = "abcdehklmnopqrstuvw".charAt(index5);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            // start is 50..149; it is written into the function body and used as the first value
            // of count below.
            int start = (int) (Math.random() * 100.0) + 50;
            Math.random();
            double r = Math.random();
            int number = (int) (rows * r);
            // The accumulator line carries start, and the loop subtracts letter5[letter4][i] for
            // every i, matching the Java loop at the end of this branch.
            String res = ConcatStrStrCharStr.concat(ConcatBuilderStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat("", "def f(", letter5, ", ", letter4).append("):\n")
                    .toString(), "    ", letter3, " = ", start).append("\n").toString(), "    for i in range(len(",
                    letter5, "[", letter4).append("])):\n").toString(), "        ", letter3, " -= ", letter5), "[",
                    letter4, "][i]\n"), "    return ", letter3, "\n\n");
            res = ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(res, letter1, " = []\n"), "for i in range(", rows,
                    "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(", columns, "):\n"), "        ",
                    letter1, "[i].append(i + j)\n"), "print(f(", letter1, ", ", number).append("))").toString();
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i + j;
                }
            }
            // For start 60, row 1 and 3 columns the row is 1, 2, 3, so the answer is 60 - 6 = 54.
            count = start;
            for (int j = 0; j < columns; j++) {
                count -= matrix[number][j];
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 11) {
            // Plain row sum: f adds every element of the chosen row of an i + j list.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int index5 = index4;
            while (index5 == index4 || index5 == third || index5 == second || index5 == first) {
                index5 = randomInt(19);
            }
            char letter5 = "abcdehklmnopqrstuvw".charAt(index5);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            double r = Math.random();
            int number = (int) (r * rows);
            // This single chain writes the whole function and also the start of the list
            // construction, up to the row append line.
            String res = ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(ConcatStrStrCharStr.concat(
                    ConcatBuilderStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat("",
                    "def f(", letter5, ", ", letter4).append("):\n").toString(), "    ", letter3, " = 0\n"),
                    "    for i in range(len(", letter5, "[", letter4).append("])):\n").toString(), "        ",
                    letter3, " += ", letter5), "[", letter4, "][i]\n"), "    return ", letter3, "\n\n"), letter1,
                    " = []\n"), "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n");
            res = ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(res,
                    "    for j in range(", columns, "):\n"), "        ", letter1, "[i].append(i + j)\n"),
                    "print(f(", letter1, ", ", number).append("))").toString();
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i + j;
                }
            }
            // For row 2 with 4 columns the row is 2, 3, 4, 5, giving 14.
            count = 0;
            for (int j = 0; j < columns; j++) {
                count += matrix[number][j];
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 12) {
            // Same row sum as above but over cells i * 2 + j, and f returns the sum floor-divided
            // by 2.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int index5 = index4;
            while (index5 == index4 || index5 == third || index5 == second || index5 == first) {
                index5 = randomInt(19);
            }
            char letter5 = "abcdehklmnopqrstuvw".charAt(index5);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            Math.random();
            Math.random();
            double r = Math.random();
            int number = (int) (r * rows);
            // The return line uses Python's // 2; the Java side divides with integer division,
            // which gives the same result here because every cell value and therefore the sum is
            // non-negative.
            String res = ConcatStrStrCharStr.concat(ConcatBuilderStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat("",
                    "def f(", letter5, ", ", letter4).append("):\n").toString(), "    ", letter3, " = 0\n"),
                    "    for i in range(len(", letter5, "[", letter4).append("])):\n").toString(), "        ",
                    letter3, " += ", letter5), "[", letter4, "][i]\n"), "    return ", letter3, " // 2\n\n");
            res = ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(
                    ConcatStrCharStr.concat(res, letter1, " = []\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1,
                    "[i].append(i * 2 + j)");
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i * 2 + j;
                }
            }
            // The code text ends after the list construction without a print, so the question text
            // supplies the call f(letter1, number).
            count = 0;
            for (int j = 0; j < columns; j++) {
                count += matrix[number][j];
            }
            // Halving happens at the call: for row 1 with 3 columns the values are 2, 3, 4, the
            // sum is 9 and the answer is 4.
            fillAnswers(count / 2, item);
            // The question names the call f(letter1, number) between two resource strings, since
            // the code has no print line.
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.kakoe_chislo_vernet_spisok01));
            builder.append(" f(");
            builder.append(letter1);
            builder.append(", ");
            builder.append(number);
            builder.append(") ");
            item.setQuestion(builder.append(context.getString(R.string.kakoe_chislo_vernet_spisok02)).toString());
            item.setCode(res);
            return item;
        }

        // sums of divisible cells with a changing divisor
        if (rand < 13) {
            // Only one extra letter is needed: letter3 holds the divisor, which changes as the
            // loop runs, and letter4 holds the sum.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            // Every cell gets the same value, 2..6, so only the changing divisor decides which
            // cells are added.
            int value = (int) (Math.random() * 5.0) + 2;
            // The divisor is written into the code as the initial value of letter3 and is then
            // increased by one after each divisible cell.
            int divisor = (int) RandomUtils.randomScale(5.0) + 2;
            // The emitted body appends value, tests the cell against letter3, adds it to letter4
            // and increments letter3, all inside the inner loop.
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(ConcatStrCharStrIntStr.concat(letter1 + " = []\n", letter3, " = ",
                    divisor, "\n"), letter4, " = 0\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1, "[i].append(",
                    value).append(")\n").toString(), "        if (", letter1, "[i][j] % ", letter3)
                    .append(" == 0):\n").toString(), "            ", letter4, " += ", letter1).append("[i][j]\n")
                    .toString(), "            ", letter3, " += 1");
            // Filling and testing happen in one pass, as in the Python body, so each test sees the
            // divisor left by earlier cells.
            int[][] matrix = new int[rows][columns];
            count = 0;
            int sum = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = value;
                    // After each hit the divisor grows; for value 6 and divisor 2 the first two
                    // cells hit (sum 12, divisor 4) and no later cell is divisible by 4, so the
                    // answer is 12.
                    if (matrix[i][j] % divisor == 0) {
                        sum += matrix[i][j];
                        divisor++;
                    }
                }
            }
            fillAnswers(sum, item);
            // The code ends without a print, so the question asks for the value of letter4 by
            // name.
            item.setQuestion(describeVariable(letter4));
            item.setCode(res);
            return item;
        }
        if (rand < 14) {
            // Identical computation to the previous branch; the code adds a print of letter4, so
            // the generic question wording is used.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int value = (int) (Math.random() * 5.0) + 2;
            int divisor = (int) RandomUtils.randomScale(5.0) + 2;
            // Same Python body as before with a final print line for letter4.
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(
                    ConcatStrCharStrIntStr.concat(letter1 + " = []\n", letter3, " = ", divisor, "\n"), letter4, " = 0\n"),
                    "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(",
                    columns, "):\n"), "        ", letter1, "[i].append(", value).append(")\n").toString(),
                    "        if (", letter1, "[i][j] % ", letter3).append(" == 0):\n").toString(), "            ",
                    letter4, " += ", letter1).append("[i][j]\n").toString(), "            ", letter3, " += 1\n"),
                    "print(", letter4, ")");
            int[][] matrix = new int[rows][columns];
            count = 0;
            int sum = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = value;
                    if (matrix[i][j] % divisor == 0) {
                        sum += matrix[i][j];
                        divisor++;
                    }
                }
            }
            fillAnswers(sum, item);
            // The printed output is the answer, so a random generic question fits.
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }

        // growing values with a running step and divisor
        if (rand < 15) {
            // Values now grow: letter2 starts at start and increases by step after each append,
            // while letter3 is the divisor that grows after each hit.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            // start is 2..6, step is 1..5 and the divisor is 2..6.
            int start = (int) (Math.random() * 5.0) + 2;
            int step = (int) (Math.random() * 5.0) + 1;
            int divisor = (int) (Math.random() * 5.0) + 2;
            // The code declares letter1, then letter2 = start, letter3 = divisor and letter4 = 0
            // before the loops.
            String res = letter1 + " = []\n";
            res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrCharStrIntStr.concat(res, letter2,
                    " = ", start, "\n"), letter3, " = ", divisor, "\n"), letter4, " = 0\n"), "for i in range(", rows,
                    "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(", columns, "):\n"), "        ",
                    letter1, "[i].append(", letter2).append(")\n").toString();
            // Inside the inner loop the code appends letter2, adds step to it, then tests the
            // newly appended cell against letter3.
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(res, "        ", letter2,
                    " += ", step).append("\n").toString(), "        if (", letter1, "[i][j] % ", letter3)
                    .append(" == 0):\n").toString(), "            ", letter4, " += ", letter1).append("[i][j]\n")
                    .toString(), "            ", letter3, " += 1\n"), "print(", letter4, ")");
            int[][] matrix = new int[rows][columns];
            count = 0;
            int sum = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // Storing before incrementing mirrors append(letter2) followed by letter2 +=
                    // step, so cell values are start, start + step, start + 2 * step in row-major
                    // order.
                    matrix[i][j] = start;
                    start += step;
                    // For start 2, step 3, divisor 2 and a 2 by 2 list, the values are 2, 5, 8,
                    // 11; only 2 hits, after which the divisor is 3 and 5, 8 and 11 miss, giving
                    // 2.
                    if (matrix[i][j] % divisor == 0) {
                        sum += matrix[i][j];
                        divisor++;
                    }
                }
            }
            // The sum of cells that hit is the answer, matching the printed letter4.
            fillAnswers(sum, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 16) {
            // Same growing values and growing divisor, but letter4 counts hits instead of summing
            // them.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int start = (int) (Math.random() * 5.0) + 2;
            int step = (int) (Math.random() * 5.0) + 1;
            int divisor = (int) (Math.random() * 5.0) + 2;
            String res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrCharStrIntStr.concat(letter1
                    + " = []\n", letter2, " = ", start, "\n"), letter3, " = ", divisor, "\n"), letter4, " = 0\n"),
                    "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(",
                    columns, "):\n"), "        ", letter1, "[i].append(", letter2).append(")\n").toString();
            // The hit body adds 1 to letter4 and 1 to letter3, then the code prints letter4.
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrIntBuilder.concat(res, "        ", letter2, " += ", step).append("\n")
                    .toString(), "        if (", letter1, "[i][j] % ", letter3).append(" == 0):\n").toString(),
                    "            ", letter4, " += 1\n"), "            ", letter3, " += 1\n"), "print(", letter4, ")");
            int[][] matrix = new int[rows][columns];
            count = 0;
            int sum = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = start;
                    start += step;
                    if (matrix[i][j] % divisor == 0) {
                        // With the previous example values 2, 5, 8, 11 and divisor 2, only the
                        // first cell hits, so the answer is 1.
                        sum++;
                        divisor++;
                    }
                }
            }
            fillAnswers(sum, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 17) {
            // Growing values with a fixed divisor: the code never changes letter3, and it has no
            // print line.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int start = (int) (Math.random() * 5.0) + 2;
            int step = (int) (Math.random() * 5.0) + 1;
            int divisor = (int) (Math.random() * 5.0) + 2;
            String res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrCharStrIntStr.concat(letter1
                    + " = []\n", letter2, " = ", start, "\n"), letter3, " = ", divisor, "\n"), letter4, " = 0\n"),
                    "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(",
                    columns, "):\n"), "        ", letter1, "[i].append(", letter2).append(")\n").toString();
            // The emitted hit body only adds the cell to letter4, matching the Java sum without a
            // divisor change.
            res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrIntBuilder.concat(res, "        ", letter2, " += ", step).append("\n")
                    .toString(), "        if (", letter1, "[i][j] % ", letter3).append(" == 0):\n").toString(),
                    "            ", letter4, " += ", letter1).append("[i][j]").toString();
            int[][] matrix = new int[rows][columns];
            count = 0;
            int sum = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = start;
                    start += step;
                    // For values 2, 5, 8, 11 and divisor 2 the even cells 2 and 8 are added,
                    // giving 10.
                    if (matrix[i][j] % divisor == 0) {
                        sum += matrix[i][j];
                    }
                }
            }
            fillAnswers(sum, item);
            // Without a print the question asks for the value of letter4 by name.
            item.setQuestion(describeVariable(letter4));
            item.setCode(res);
            return item;
        }
        if (rand < 18) {
            // Same fixed-divisor sum as the previous branch, with a print line for letter4 added.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int start = (int) (Math.random() * 5.0) + 2;
            int step = (int) (Math.random() * 5.0) + 1;
            int divisor = (int) (Math.random() * 5.0) + 2;
            String res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrCharStrIntStr.concat(letter1
                    + " = []\n", letter2, " = ", start, "\n"), letter3, " = ", divisor, "\n"), letter4, " = 0\n"),
                    "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(",
                    columns, "):\n"), "        ", letter1, "[i].append(", letter2).append(")\n").toString();
            // The print line outputs letter4, so the printed number is the answer.
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrIntBuilder.concat(res, "        ", letter2, " += ", step).append("\n")
                    .toString(), "        if (", letter1, "[i][j] % ", letter3).append(" == 0):\n").toString(),
                    "            ", letter4, " += ", letter1).append("[i][j]\n").toString(), "print(", letter4, ")");
            int[][] matrix = new int[rows][columns];
            count = 0;
            int sum = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = start;
                    start += step;
                    if (matrix[i][j] % divisor == 0) {
                        sum += matrix[i][j];
                    }
                }
            }
            // Generic wording fits because the printed output is what is asked for.
            fillAnswers(sum, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 19) {
            // Growing values and growing divisor as in the rand 14 branch, but without a print
            // line.
            int index4 = third;
            while (index4 == third || index4 == second || index4 == first) {
                index4 = randomInt(19);
            }
            char letter4 = "abcdehklmnopqrstuvw".charAt(index4);
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int start = (int) (Math.random() * 5.0) + 2;
            int step = (int) (Math.random() * 5.0) + 1;
            int divisor = (int) (Math.random() * 5.0) + 2;
            String res = ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(ConcatStrCharStrIntStr.concat(ConcatStrCharStrIntStr.concat(letter1
                    + " = []\n", letter2, " = ", start, "\n"), letter3, " = ", divisor, "\n"), letter4, " = 0\n"),
                    "for i in range(", rows, "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(",
                    columns, "):\n"), "        ", letter1, "[i].append(", letter2).append(")\n").toString();
            // The emitted hit body adds the cell to letter4 and increments letter3; the code ends
            // there.
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrIntBuilder.concat(res, "        ", letter2, " += ", step).append("\n")
                    .toString(), "        if (", letter1, "[i][j] % ", letter3).append(" == 0):\n").toString(),
                    "            ", letter4, " += ", letter1).append("[i][j]\n").toString(), "            ", letter3,
                    " += 1");
            int[][] matrix = new int[rows][columns];
            count = 0;
            int sum = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = start;
                    start += step;
                    // The divisor grows only on a hit, so the next cells are tested against the
                    // larger value.
                    if (matrix[i][j] % divisor == 0) {
                        sum += matrix[i][j];
                        divisor++;
                    }
                }
            }
            fillAnswers(sum, item);
            // The question asks for letter4 by name because the code has no print line.
            item.setQuestion(describeVariable(letter4));
            item.setCode(res);
            return item;
        }

        // multiplication and addition tables
        if (rand < 20) {
            // Rows are 5..11 and columns 1..6; divisor is 2..6.
            int rows = (int) (Math.random() * 7.0) + 5;
            int columns = (int) (Math.random() * 6.0) + 1;
            int divisor = (int) (Math.random() * 5.0) + 2;
            Math.random();
            // The code fills letter1 with i * j and counts divisible cells into letter2 inside the
            // same inner loop, then prints letter2.
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(letter1
                    + " = []\n", letter2, " = 0\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1,
                    "[i].append(i * j)\n"), "        if (", letter1, "[i][j] % ", divisor).append(" == 0):\n")
                    .toString(), "            ", letter2, " += 1\n"), "print(", letter2, ")");
            // Row 0 and column 0 hold zeros, and 0 is divisible by any divisor, so every such cell
            // counts.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i * j;
                }
            }
            // For rows 5, columns 2 and divisor 2: column 0 gives 5 hits, column 1 holds i and
            // hits for i = 0, 2, 4, giving 8.
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (matrix[i][j] % divisor == 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 22) {
            // rand 20 builds a square i * j list and rand 21 a square i + j list; the code has no
            // counting loop, and the question asks how many cells are multiples of the divisor.
            int size;
            int divisor;
            String res;
            int[][] matrix;
            // rand 20 uses sizes 5..9.
            if (rand < 21) {
                size = (int) (Math.random() * 5.0) + 5;
                divisor = (int) RandomUtils.randomScale(5.0) + 2;
                Math.random();
                // Only the list construction is emitted; the divisor appears only in the question
                // text.
                res = ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(letter1
                        + " = []\n", "for i in range(", size, "):\n"), "    ", letter1, ".append([])\n"),
                        "    for j in range(", size, "):\n"), "        ", letter1, "[i].append(i * j)");
                matrix = new int[size][size];
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        matrix[i][j] = i * j;
                    }
                }
            } else {
                // rand 21 uses sizes 5..14 and fills cells with i + j.
                size = (int) (Math.random() * 10.0) + 5;
                divisor = (int) RandomUtils.randomScale(5.0) + 2;
                Math.random();
                res = ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(letter1
                        + " = []\n", "for i in range(", size, "):\n"), "    ", letter1, ".append([])\n"),
                        "    for j in range(", size, "):\n"), "        ", letter1, "[i].append(i + j)");
                matrix = new int[size][size];
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        matrix[i][j] = i + j;
                    }
                }
            }
            // For the i + j list of size 5 and divisor 3, the sums 0, 3 and 6 occur 1, 4 and 3
            // times, so the answer is 8.
            count = 0;
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    if (matrix[i][j] % divisor == 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            // The question is built from two resource strings around letter1 and the divisor,
            // ending in a question mark.
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.kratny01));
            builder.append(" ");
            builder.append(letter1);
            builder.append(" ");
            AppendResourceString.appendResourceString(context, R.string.kratny02, builder, " ", divisor);
            item.setQuestion(builder.append("?").toString());
            item.setCode(res);
            return item;
        }
        if (rand < 23) {
            // Rows are 5..14 and columns 1..10; cells hold i + j, and the count is printed.
            int rows = (int) (Math.random() * 10.0) + 5;
            int columns = (int) (Math.random() * 10.0) + 1;
            int divisor = (int) (Math.random() * 5.0) + 2;
            Math.random();
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(letter1
                    + " = []\n", letter2, " = 0\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1,
                    "[i].append(i + j)\n"), "        if (", letter1, "[i][j] % ", divisor).append(" == 0):\n")
                    .toString(), "            ", letter2, " += 1\n"), "print(", letter2, ")");
            // Mirrors append(i + j) from the emitted code.
            int[][] matrix = new int[rows][columns];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = i + j;
                }
            }
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (matrix[i][j] % divisor == 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }

        // cells shifted around inside a square list of equal values
        if (rand < 24) {
            // size is 5..14, step 1..5 and the starting value 1..10; the code shows only the
            // update loops, and the question text supplies the starting list.
            int size = (int) (Math.random() * 10.0) + 5;
            int step = (int) (Math.random() * 5.0) + 1;
            int value = (int) (Math.random() * 10.0) + 1;
            Math.random();
            // Both update loops run to size / 2, so i + 1 and j + 2 stay below size; for size 5
            // the half is 2 and j + 2 reaches at most 3.
            int half = size / 2;
            // Two statements per iteration: the cell below-left takes the right neighbour minus
            // step, then the cell two to the right takes the right neighbour's value.
            String res = ConcatStrStrCharStrCharBuilder.concat(AppendStrIntStr.append(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrIntStr.concat("for i in range(" + half + "):\n", "    for j in range(", half,
                    "):\n"), "        ", letter1, "[i + 1][j] = ", letter1), "[i][j + 1] - ", step, "\n"),
                    "        ", letter1, "[i][j + 2] = ", letter1).append("[i][j + 1]").toString();
            // Every cell starts at value, the starting state the question describes.
            int[][] matrix = new int[size][size];
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    matrix[i][j] = value;
                }
            }
            count = 0;
            // Same order as the Python loops; the first statement reads cells that earlier
            // iterations may have written through the second.
            for (int i = 0; i < half; i++) {
                for (int j = 0; j < half; j++) {
                    matrix[i + 1][j] = matrix[i][j + 1] - step;
                    matrix[i][j + 2] = matrix[i][j + 1];
                }
            }
            // Counts cells still equal to value; for size 5, value 3 and step 1 the updates change
            // six cells, giving 25 - 6 = 19.
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    if (matrix[i][j] == value) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            // The question text gives the list size twice and the starting value through resource
            // strings, since the code lacks the list construction.
            StringBuilder builder = new StringBuilder();
            AppendResourceString.appendResourceString(context, R.string.do_prived_bloka01, builder, " ", size);
            builder.append(" \u0445 ");
            builder.append(size);
            builder.append(" ");
            AppendResourceString.appendResourceString(context, R.string.do_prived_bloka02, builder, " ", value);
            item.setQuestion(builder.append(context.getString(R.string.do_prived_bloka03)).toString());
            item.setCode(res);
            return item;
        }
        if (rand < 25) {
            // Same updates as the previous branch, but the code also builds the list of equal
            // values, so the question needs only the value.
            int size = (int) (Math.random() * 10.0) + 5;
            int step = (int) (Math.random() * 5.0) + 1;
            double r = Math.random();
            // value is 1..5 here; it is written into the append line and compared against below.
            int value = (int) (r * 5.0) + 1;
            Math.random();
            // The builder ends with "for i in range(" so the half bound can be appended right
            // after it.
            StringBuilder builder = ConcatStrStrBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(letter1 + " = []\n",
                    "for i in range(", size, "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(", size,
                    "):\n"), "        ", letter1, "[i].append(", value).append(")\n\n").toString(), "for i in range(");
            // size / 2 bounds both update loops, as in the previous branch.
            int half = size / 2;
            String res = ConcatStrStrCharStrCharBuilder.concat(AppendStrIntStr.append(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrIntStr.concat(builder.append(half).append("):\n").toString(), "    for j in range(",
                    half, "):\n"), "        ", letter1, "[i + 1][j] = ", letter1), "[i][j + 1] - ", step, "\n"),
                    "        ", letter1, "[i][j + 2] = ", letter1).append("[i][j + 1]").toString();
            int[][] matrix = new int[size][size];
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    matrix[i][j] = value;
                }
            }
            count = 0;
            // The update order matches the Python text: the cell below-left first, then the copy
            // two cells to the right.
            for (int i = 0; i < half; i++) {
                for (int j = 0; j < half; j++) {
                    matrix[i + 1][j] = matrix[i][j + 1] - step;
                    matrix[i][j + 2] = matrix[i][j + 1];
                }
            }
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    if (matrix[i][j] == value) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            // The question is one resource string followed by value and a question mark.
            StringBuilder question = new StringBuilder();
            AppendResourceString.appendResourceString(context, R.string.skolko_elementov_spiska_ravny, question, " ", value);
            item.setQuestion(question.append("?").toString());
            item.setCode(res);
            return item;
        }

        // sum of a zero list filled by a condition on the indices
        if (rand < 29) {
            // rand 25..28 share this shape: a square list of zeros, then value written where a
            // condition on i and j holds, and the question asks for the sum.
            int size;
            int value;
            String res;
            int[][] matrix;
            // rand 25 uses i < j; for size 4 and value 3 there are 6 such cells, so the sum is 18.
            if (rand < 26) {
                size = (int) (Math.random() * 5.0) + 2;
                value = (int) (Math.random() * 5.0) + 2;
                Math.random();
                Math.random();
                // Only the loops and the conditional assignment are emitted; the zero start comes
                // from the question text.
                res = PyLineJoiner.concat(ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat("", "for i in range(",
                        size, "):\n"), "    for j in range(", size, "):\n"), "        if (i < j):\n")
                        + "            " + letter1 + "[i][j] = " + value;
                // The Java matrix is created here, and each cell is set to 0 before the condition,
                // mirroring the zero start.
                matrix = new int[size][size];
                count = 0;
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        matrix[i][j] = 0;
                        if (i < j) {
                            matrix[i][j] = value;
                        }
                        // Summing cell by cell in the same pass equals value times the number of
                        // cells meeting the condition.
                        count += matrix[i][j];
                    }
                }
            } else if (rand < 27) {
                // rand 26 uses i > j, giving the same count as i < j for a square list.
                size = (int) (Math.random() * 5.0) + 2;
                value = (int) (Math.random() * 5.0) + 2;
                Math.random();
                Math.random();
                res = PyLineJoiner.concat(ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat("", "for i in range(",
                        size, "):\n"), "    for j in range(", size, "):\n"), "        if (i > j):\n")
                        + "            " + letter1 + "[i][j] = " + value;
                matrix = new int[size][size];
                count = 0;
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        matrix[i][j] = 0;
                        if (i > j) {
                            matrix[i][j] = value;
                        }
                        count += matrix[i][j];
                    }
                }
            } else if (rand < 28) {
                // rand 27 uses sizes 2..21 and values 2..11 with i != j; size 4 and value 3 give
                // 12 cells and 36.
                size = (int) (Math.random() * 20.0) + 2;
                value = (int) (Math.random() * 10.0) + 2;
                Math.random();
                Math.random();
                res = PyLineJoiner.concat(ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat("", "for i in range(",
                        size, "):\n"), "    for j in range(", size, "):\n"), "        if (i != j):\n")
                        + "            " + letter1 + "[i][j] = " + value;
                matrix = new int[size][size];
                count = 0;
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        matrix[i][j] = 0;
                        if (i != j) {
                            matrix[i][j] = value;
                        }
                        count += matrix[i][j];
                    }
                }
            } else {
                // rand 28 uses i == j, so the sum is size * value; size 4 and value 3 give 12.
                size = (int) (Math.random() * 20.0) + 2;
                value = (int) (Math.random() * 10.0) + 2;
                Math.random();
                Math.random();
                res = PyLineJoiner.concat(ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat("", "for i in range(",
                        size, "):\n"), "    for j in range(", size, "):\n"), "        if (i == j):\n")
                        + "            " + letter1 + "[i][j] = " + value;
                matrix = new int[size][size];
                count = 0;
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        matrix[i][j] = 0;
                        if (i == j) {
                            matrix[i][j] = value;
                        }
                        count += matrix[i][j];
                    }
                }
            }
            // The question names letter1 with [size][size] twice and wraps it in three resource
            // strings.
            fillAnswers(count, item);
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.v_spiske_hranilis_nuli01));
            builder.append(" ");
            builder.append(letter1);
            builder.append("[");
            builder.append(size);
            builder.append("][");
            builder.append(size);
            builder.append("] ");
            builder.append(context.getString(R.string.v_spiske_hranilis_nuli02));
            builder.append(" ");
            builder.append(letter1);
            builder.append(" ");
            item.setQuestion(builder.append(context.getString(R.string.v_spiske_hranilis_nuli03)).toString());
            item.setCode(res);
            return item;
        }
        if (rand < 30) {
            // Same diagonal fill as rand 28, but the code also builds the zero list, so a fixed
            // resource question is enough.
            int size = (int) (Math.random() * 20.0) + 2;
            int value = (int) (Math.random() * 10.0) + 2;
            Math.random();
            Math.random();
            // The code first builds letter1 as size rows of size zeros, then sets the diagonal to
            // value.
            String res = PyLineJoiner.concat(ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(letter1 + " = []\n",
                    "for i in range(", size, "):\n"), "    ", letter1, ".append([])\n"), "    for j in range(", size,
                    "):\n"), "        ", letter1, "[i].append(0)\n\n"), "for i in range(", size, "):\n"),
                    "    for j in range(", size, "):\n"), "        if (i == j):\n")
                    + "            " + letter1 + "[i][j] = " + value;
            int[][] matrix = new int[size][size];
            count = 0;
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    matrix[i][j] = 0;
                    if (i == j) {
                        matrix[i][j] = value;
                    }
                    // Only diagonal cells are non-zero, so the answer is size * value; size 5 and
                    // value 4 give 20.
                    count += matrix[i][j];
                }
            }
            fillAnswers(count, item);
            item.setQuestion(context.getString(R.string.chemu_ravna_summa_arrays));
            item.setCode(res);
            return item;
        }

        // value at a given index of a list filled with a running counter
        if (rand < 31) {
            // Rows and columns are 2..6 and step is 1..3; letter2 is a counter appended and then
            // increased by step.
            int rows = (int) (Math.random() * 5.0) + 2;
            int columns = (int) (Math.random() * 5.0) + 2;
            int step = (int) (Math.random() * 3.0) + 1;
            double r = Math.random();
            double r1 = Math.random();
            // row and column are valid indexes, 0..rows - 1 and 0..columns - 1.
            int row = (int) (rows * r);
            int column = (int) (columns * r1);
            // The code appends the counter and then adds step, so cell (i, j) holds (i * columns +
            // j) * step.
            String res = ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(letter1
                    + " = []\n", letter2, " = 0\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1, "[i].append(",
                    letter2).append(")\n").toString(), "        ", letter2, " += ", step).append("").toString();
            String question;
            // Half the time the code prints the chosen cell and a generic question is used;
            // otherwise the question names the index through a resource string.
            if (randomInt(2) < 1) {
                res = AppendStrIntStr.append(ConcatStrStrCharStrIntBuilder.concat(res, "\nprint(", letter1, "[", row), "][",
                        column, "])");
                question = randomQuestion();
            } else {
                StringBuilder builder = new StringBuilder();
                AppendResourceString.appendResourceString(context, R.string.kakoe_chislo_nahoditsya_po_indexu, builder, " [", row);
                question = AppendStrIntStr.append(builder, "][", column, "]?");
            }
            // The question is set before the answer is computed; fillAnswers writes only options
            // and rightAnswer, so the question is kept.
            item.setQuestion(question);
            // The local value reproduces the counter letter2, starting at 0 as in the code.
            int[][] matrix = new int[rows][columns];
            int value = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    matrix[i][j] = value;
                    value += step;
                }
            }
            // For columns 4, step 2, row 1 and column 3, the cell is (4 + 3) * 2 = 14.
            fillAnswers(matrix[row][column], item);
            item.setCode(res);
            return item;
        }

        // checkerboard-like fills by index parity
        if (rand < 32) {
            // Rows and columns are 2..11; the code shows only the conditional assignment, and the
            // question text supplies the zero list.
            int rows = (int) (Math.random() * 10.0) + 2;
            int columns = (int) (Math.random() * 10.0) + 2;
            // rows + 1 is added, so the written value is larger than rows plus the scale result.
            int value = (int) RandomUtils.randomScale(5.0) + rows + 1;
            // Cells with both indexes even receive value; the rest stay 0.
            String res = PyLineJoiner.concat(ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat("",
                    "for i in range(", rows, "):\n"), "    for j in range(", columns, "):\n"),
                    "        if (i % 2 == 0 and j % 2 == 0):\n") + "            " + letter1 + "[i][j] = " + value;
            int[][] matrix = new int[rows][columns];
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (i % 2 == 0 && j % 2 == 0) {
                        matrix[i][j] = value;
                    }
                    // The Java matrix starts at 0, so the sum is value times ceil(rows / 2) times
                    // ceil(columns / 2); rows 3, columns 4 and value 7 give 28.
                    count += matrix[i][j];
                }
            }
            fillAnswers(count, item);
            // Same three resource strings as the zero-list questions above, naming letter1 with
            // its rows and columns.
            item.setQuestion(context.getString(R.string.v_spiske_hranilis_nuli01) + " " + letter1 + "[" + rows
                    + "][" + columns + "] " + context.getString(R.string.v_spiske_hranilis_nuli02) + " " + letter1
                    + " " + context.getString(R.string.v_spiske_hranilis_nuli03));
            item.setCode(res);
            return item;
        }
        if (rand < 33) {
            // Every cell gets either value or -value, and letter2 sums them in the same loop
            // before the print.
            int rows = (int) (Math.random() * 10.0) + 2;
            int columns = (int) (Math.random() * 10.0) + 2;
            int value = (int) RandomUtils.randomScale(5.0) + rows + 1;
            String res = ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(letter1
                    + " = []\n", letter2, " = 0\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1,
                    "[i].append(0)\n\n"), "for i in range(", rows, "):\n"), "    for j in range(", columns, "):\n");
            // The emitted if/else puts value where i is odd and j even, and -value everywhere
            // else.
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    PyLineJoiner.concat(ConcatStrStrCharStrIntBuilder.concat(PyLineJoiner.concat(res,
                    "        if (i % 2 != 0 and j % 2 == 0):\n"), "            ", letter1, "[i][j] = ", value)
                    .append("\n").toString(), "        else:\n"), "            ", letter1, "[i][j] = -", value)
                    .append("\n").toString(), "        ", letter2, " += ", letter1).append("[i][j]\n").toString(),
                    "print(", letter2, ")");
            int[][] matrix = new int[rows][columns];
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // For rows 3, columns 4 and value 6, two cells match, so the sum is 2 * 6 - 10
                    // * 6 = -48.
                    if (i % 2 != 0 && j % 2 == 0) {
                        matrix[i][j] = value;
                    } else {
                        matrix[i][j] = -value;
                    }
                    count += matrix[i][j];
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 34) {
            // Same as the previous branch with the condition that both indexes are odd.
            int rows = (int) (Math.random() * 10.0) + 2;
            int columns = (int) (Math.random() * 10.0) + 2;
            int value = (int) RandomUtils.randomScale(5.0) + rows + 1;
            String res = ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(letter1
                    + " = []\n", letter2, " = 0\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1,
                    "[i].append(0)\n\n"), "for i in range(", rows, "):\n"), "    for j in range(", columns, "):\n");
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    PyLineJoiner.concat(ConcatStrStrCharStrIntBuilder.concat(PyLineJoiner.concat(res,
                    "        if (i % 2 != 0 and j % 2 != 0):\n"), "            ", letter1, "[i][j] = ", value)
                    .append("\n").toString(), "        else:\n"), "            ", letter1, "[i][j] = -", value)
                    .append("\n").toString(), "        ", letter2, " += ", letter1).append("[i][j]\n").toString(),
                    "print(", letter2, ")");
            int[][] matrix = new int[rows][columns];
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // Matching cells number floor(rows / 2) times floor(columns / 2); the others
                    // add -value.
                    if (i % 2 != 0 && j % 2 != 0) {
                        matrix[i][j] = value;
                    } else {
                        matrix[i][j] = -value;
                    }
                    count += matrix[i][j];
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 35) {
            // Same as the previous branches with the condition that both indexes are even; the
            // code ends in a print.
            int rows = (int) (Math.random() * 10.0) + 2;
            int columns = (int) (Math.random() * 10.0) + 2;
            int value = (int) RandomUtils.randomScale(5.0) + rows + 1;
            String res = ConcatStrStrIntStr.concat(ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(
                    ConcatStrStrIntStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrIntStr.concat(ConcatStrCharStr.concat(letter1
                    + " = []\n", letter2, " = 0\n"), "for i in range(", rows, "):\n"), "    ", letter1,
                    ".append([])\n"), "    for j in range(", columns, "):\n"), "        ", letter1,
                    "[i].append(0)\n\n"), "for i in range(", rows, "):\n"), "    for j in range(", columns, "):\n");
            res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    PyLineJoiner.concat(ConcatStrStrCharStrIntBuilder.concat(PyLineJoiner.concat(res,
                    "        if (i % 2 == 0 and j % 2 == 0):\n"), "            ", letter1, "[i][j] = ", value)
                    .append("\n").toString(), "        else:\n"), "            ", letter1, "[i][j] = -", value)
                    .append("\n").toString(), "        ", letter2, " += ", letter1).append("[i][j]\n").toString(),
                    "print(", letter2, ")");
            int[][] matrix = new int[rows][columns];
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // Matching cells number ceil(rows / 2) times ceil(columns / 2).
                    if (i % 2 == 0 && j % 2 == 0) {
                        matrix[i][j] = value;
                    } else {
                        matrix[i][j] = -value;
                    }
                    count += matrix[i][j];
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 36) {
            // Same even/even rule as the previous branch, but the code shows only the loops and
            // the if/else, so the question supplies the list.
            int rows = (int) (Math.random() * 10.0) + 2;
            int columns = (int) (Math.random() * 10.0) + 2;
            int value = (int) RandomUtils.randomScale(5.0) + rows + 1;
            // The emitted code has no list construction and no print; it ends after the else
            // assignment.
            String res = ConcatStrStrCharStrIntBuilder.concat(PyLineJoiner.concat(
                    ConcatStrStrCharStrIntBuilder.concat(PyLineJoiner.concat(ConcatStrStrIntStr.concat(
                    ConcatStrStrIntStr.concat("", "for i in range(", rows, "):\n"), "    for j in range(", columns,
                    "):\n"), "        if (i % 2 == 0 and j % 2 == 0):\n"), "            ", letter1, "[i][j] = ",
                    value).append("\n").toString(), "        else:\n"), "            ", letter1, "[i][j] = -", value)
                    .append("\n").toString();
            int[][] matrix = new int[rows][columns];
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (i % 2 == 0 && j % 2 == 0) {
                        matrix[i][j] = value;
                    } else {
                        matrix[i][j] = -value;
                    }
                    count += matrix[i][j];
                }
            }
            fillAnswers(count, item);
            // The question reuses the three zero-list resource strings with letter1 and its sizes.
            item.setQuestion(context.getString(R.string.v_spiske_hranilis_nuli01) + " " + letter1 + "[" + rows
                    + "][" + columns + "] " + context.getString(R.string.v_spiske_hranilis_nuli02) + " " + letter1
                    + " " + context.getString(R.string.v_spiske_hranilis_nuli03));
            item.setCode(res);
            return item;
        }

        // exercises over a random list printed as Python literals
        if (rand < 37) {
            // size is 2..6; row and column below are valid indexes into the square list.
            int size = (int) (Math.random() * 5.0) + 2;
            Math.random();
            double r1 = Math.random();
            // Both indexes come from independent draws, so the asked cell can be anywhere in the
            // list.
            int row = (int) (r1 * size);
            double r2 = Math.random();
            int column = (int) (r2 * size);
            // Values are 0..9, so equal neighbours are possible and are not swapped by the strict
            // > test.
            int[][] matrix = randomMatrix(size, size, 0, 10);
            // The code starts with the list literal from arrayToPython and a letter2 = 0 line.
            StringBuilder builder = ConcatStrBuilder.concat(ConcatStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, size,
                    size)).toString(), letter2, " = 0\n"));
            // Loops run to size - 1 so that row i + 1 stays inside the list.
            int last = size - 1;
            // nestedLoopHeader(last, last) emits range(size - 1) for both loops, matching the Java
            // loop limits below.
            String res = ConcatStrStrCharStrCharBuilder.concat(builder.append(nestedLoopHeader(last, last))
                    .toString(), "        if (", letter1, "[i][j] > ", letter1).append("[i + 1][j]):\n").toString();
            // The swap goes through letter3 as a temporary, then the program prints letter1 at the
            // chosen row and column.
            res = AppendStrIntStr.append(ConcatStrStrCharStrIntBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(res, "            ",
                    letter3, " = ", letter1).append("[i][j]\n").toString(), "            ", letter1, "[i][j] = ",
                    letter1).append("[i + 1][j]\n").toString(), "            ", letter1, "[i + 1][j] = ", letter3)
                    .append("\n").toString(), "print(", letter1, "[", row), "][", column, "])");
            count = 0;
            // one bubble pass down each column
            for (int i = 0; i < last; i++) {
                for (int j = 0; j < last; j++) {
                    // j also stops at last, so the last column is never compared and keeps its
                    // generated values; for a column 5, 2, 7 the pass gives 2, 5, 7.
                    if (matrix[i][j] > matrix[i + 1][j]) {
                        int t = matrix[i][j];
                        matrix[i][j] = matrix[i + 1][j];
                        matrix[i + 1][j] = t;
                    }
                }
            }
            // The answer is the cell at the chosen position after the pass.
            fillAnswers(matrix[row][column], item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 38) {
            // size is 2..4 and values are 10..99.
            int size = (int) (Math.random() * 3.0) + 2;
            Math.random();
            Math.random();
            Math.random();
            // Values from 10 to 99 keep all numbers two-digit in the printed list.
            int[][] matrix = randomMatrix(size, size, 10, 100);
            StringBuilder builder = ConcatStrBuilder.concat(ConcatStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, size,
                    size)).toString(), letter2, " = 0\n"));
            int last = size - 1;
            // The test compares each cell with its lower-right diagonal neighbour, so the loops
            // use range(size - 1).
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(builder.append(
                    nestedLoopHeader(last, last)).toString(), "        if (", letter1, "[i][j] - ", letter1)
                    .append("[i + 1][j + 1] > 0):\n").toString(), "            ", letter2, " += 1\n"), "print(",
                    letter2, ")");
            count = 0;
            // A difference greater than zero means the cell is strictly larger; equal neighbours
            // do not count.
            for (int i = 0; i < last; i++) {
                for (int j = 0; j < last; j++) {
                    if (matrix[i][j] - matrix[i + 1][j + 1] > 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 39) {
            // Same as the previous branch but each cell is compared with its right neighbour.
            int size = (int) (Math.random() * 3.0) + 2;
            Math.random();
            Math.random();
            Math.random();
            int[][] matrix = randomMatrix(size, size, 10, 100);
            StringBuilder builder = ConcatStrBuilder.concat(ConcatStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, size,
                    size)).toString(), letter2, " = 0\n"));
            int last = size - 1;
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(builder.append(
                    nestedLoopHeader(last, last)).toString(), "        if (", letter1, "[i][j] - ", letter1)
                    .append("[i][j + 1] > 0):\n").toString(), "            ", letter2, " += 1\n"), "print(",
                    letter2, ")");
            count = 0;
            for (int i = 0; i < last; i++) {
                for (int j = 0; j < last; j++) {
                    // Only columns 0..size - 2 are tested, matching range(size - 1) in the code.
                    if (matrix[i][j] - matrix[i][j + 1] > 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 40) {
            // Same as the previous branch but each cell is compared with the one below it.
            int size = (int) (Math.random() * 3.0) + 2;
            Math.random();
            Math.random();
            Math.random();
            int[][] matrix = randomMatrix(size, size, 10, 100);
            StringBuilder builder = ConcatStrBuilder.concat(ConcatStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, size,
                    size)).toString(), letter2, " = 0\n"));
            int last = size - 1;
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(builder.append(
                    nestedLoopHeader(last, last)).toString(), "        if (", letter1, "[i][j] - ", letter1)
                    .append("[i + 1][j] > 0):\n").toString(), "            ", letter2, " += 1\n"), "print(",
                    letter2, ")");
            count = 0;
            for (int i = 0; i < last; i++) {
                for (int j = 0; j < last; j++) {
                    // Only rows 0..size - 2 are tested, so the i + 1 access stays in bounds.
                    if (matrix[i][j] - matrix[i + 1][j] > 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 41) {
            // This variant loops over the full square and compares each cell with its transposed
            // partner.
            int size = (int) (Math.random() * 3.0) + 2;
            Math.random();
            Math.random();
            Math.random();
            int[][] matrix = randomMatrix(size, size, 10, 100);
            // nestedLoopHeader(size, size) covers every cell, which is in bounds because both
            // indexes only swap roles.
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrBuilder.concat(
                    ConcatStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, size, size)).toString(),
                    letter2, " = 0\n")).append(nestedLoopHeader(size, size)).toString(), "        if (", letter1,
                    "[j][i] - ", letter1).append("[i][j] > 0):\n").toString(), "            ", letter2, " += 1\n"),
                    "print(", letter2, ")");
            count = 0;
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    // Diagonal cells give 0 and never count; each off-diagonal pair with unequal
                    // values counts exactly once, in whichever direction the difference is
                    // positive.
                    if (matrix[j][i] - matrix[i][j] > 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 42) {
            // Rows and columns are 2..5 and the divisor is 2..8.
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            // With values 10..99 and divisor up to 8, every divisor leaves some values in range
            // that are not divisible.
            int divisor = (int) (Math.random() * 7.0) + 2;
            Math.random();
            int[][] matrix = randomMatrix(rows, columns, 10, 100);
            // Full-range loops over rows and columns count cells whose remainder is not zero.
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrIntBuilder.concat(ConcatStrBuilder.concat(
                    ConcatStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, rows, columns)).toString(),
                    letter2, " = 0\n")).append(nestedLoopHeader(rows, columns)).toString(), "        if (", letter1,
                    "[i][j] % ", divisor).append(" != 0):\n").toString(), "            ", letter2, " += 1\n"),
                    "print(", letter2, ")");
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // != 0 is the complement of the next branch's test, so the two answers add up
                    // to rows * columns for the same data.
                    if (matrix[i][j] % divisor != 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 43) {
            // Same data and loops as the previous branch, counting cells divisible by the divisor.
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int divisor = (int) (Math.random() * 7.0) + 2;
            Math.random();
            int[][] matrix = randomMatrix(rows, columns, 10, 100);
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStr.concat(ConcatStrStrCharStrIntBuilder.concat(ConcatStrBuilder.concat(
                    ConcatStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, rows, columns)).toString(),
                    letter2, " = 0\n")).append(nestedLoopHeader(rows, columns)).toString(), "        if (", letter1,
                    "[i][j] % ", divisor).append(" == 0):\n").toString(), "            ", letter2, " += 1\n"),
                    "print(", letter2, ")");
            count = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // Counts divisible cells; the printed letter2 starts at 0 as in the code.
                    if (matrix[i][j] % divisor == 0) {
                        count++;
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 44) {
            // letter2 starts at letter1[0][0] and divisible cells are added to it.
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int divisor = (int) (Math.random() * 7.0) + 2;
            Math.random();
            int[][] matrix = randomMatrix(rows, columns, 10, 100);
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    ConcatStrBuilder.concat(ConcatStrCharStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, rows,
                    columns)).toString(), letter2, " = ", letter1, "[0][0]\n")).append(nestedLoopHeader(rows,
                    columns)).toString(), "        if (", letter1, "[i][j] % ", divisor).append(" == 0):\n")
                    .toString(), "            ", letter2, " += ", letter1).append("[i][j]\n").toString(), "print(",
                    letter2, ")");
            // Starting from matrix[0][0] means that cell counts twice when it is divisible; for
            // first cell 12, divisor 4 and one other divisible cell 20, the answer is 12 + 12 + 20
            // = 44.
            count = matrix[0][0];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // The scan includes [0][0] itself, exactly as the Python loop does.
                    if (matrix[i][j] % divisor == 0) {
                        count += matrix[i][j];
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 45) {
            // letter2 starts at letter1[0][0] and is overwritten by each divisible cell.
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            int divisor = (int) (Math.random() * 7.0) + 2;
            Math.random();
            int[][] matrix = randomMatrix(rows, columns, 10, 100);
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrIntBuilder.concat(
                    ConcatStrBuilder.concat(ConcatStrCharStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, rows,
                    columns)).toString(), letter2, " = ", letter1, "[0][0]\n")).append(nestedLoopHeader(rows,
                    columns)).toString(), "        if (", letter1, "[i][j] % ", divisor).append(" == 0):\n")
                    .toString(), "            ", letter2, " = ", letter1).append("[i][j]\n").toString(), "print(",
                    letter2, ")");
            // If no cell is divisible the answer stays at the first cell's value.
            count = matrix[0][0];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (matrix[i][j] % divisor == 0) {
                        // Row-major order makes this the last divisible cell, matching the final
                        // value of letter2 in the code.
                        count = matrix[i][j];
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 46) {
            // Rows and columns are 2..5 and values 10..99.
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            Math.random();
            Math.random();
            int[][] matrix = randomMatrix(rows, columns, 10, 100);
            // The code keeps letter2 as the running minimum, starting from letter1[0][0].
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrBuilder.concat(ConcatStrCharStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, rows,
                    columns)).toString(), letter2, " = ", letter1, "[0][0]\n")).append(nestedLoopHeader(rows,
                    columns)).toString(), "        if (", letter2, " > ", letter1).append("[i][j]):\n").toString(),
                    "            ", letter2, " = ", letter1).append("[i][j]\n").toString(), "print(", letter2, ")");
            // minimum of the list
            count = matrix[0][0];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // The strict comparison leaves ties unchanged, which does not affect the value
                    // found.
                    if (count > matrix[i][j]) {
                        count = matrix[i][j];
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        if (rand < 47) {
            // Same shape as the minimum branch with the comparison reversed.
            int rows = (int) (Math.random() * 4.0) + 2;
            int columns = (int) (Math.random() * 4.0) + 2;
            Math.random();
            Math.random();
            int[][] matrix = randomMatrix(rows, columns, 10, 100);
            String res = ConcatStrStrCharStr.concat(ConcatStrStrCharStrCharBuilder.concat(ConcatStrStrCharStrCharBuilder.concat(
                    ConcatStrBuilder.concat(ConcatStrCharStrCharStr.concat(ConcatStrBuilder.concat("").append(arrayToPython(matrix, letter1, rows,
                    columns)).toString(), letter2, " = ", letter1, "[0][0]\n")).append(nestedLoopHeader(rows,
                    columns)).toString(), "        if (", letter2, " < ", letter1).append("[i][j]):\n").toString(),
                    "            ", letter2, " = ", letter1).append("[i][j]\n").toString(), "print(", letter2, ")");
            // maximum of the list
            count = matrix[0][0];
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    // Replaces the running value whenever a larger cell appears, ending at the
                    // maximum.
                    if (count < matrix[i][j]) {
                        count = matrix[i][j];
                    }
                }
            }
            fillAnswers(count, item);
            item.setQuestion(randomQuestion());
            item.setCode(res);
            return item;
        }
        // rand is at most 46 and the last branch covers every value below 47, so each call returns
        // earlier; this line only keeps the method total.
        return item;
    }

    /**
     * Builds a question about the named variable from two independent random choices, one of five
     * leading strings and one of five trailing strings, giving 25 possible wordings.
     */
    public String describeVariable(char letter) {
        String[] var = {context.getString(R.string.znachenie_peremennoy01_01), context.getString(R.string.znachenie_peremennoy01_02),
                context.getString(R.string.znachenie_peremennoy01_03), context.getString(R.string.znachenie_peremennoy01_04), context.getString(R.string.znachenie_peremennoy01_05)};

        String[] word = {context.getString(R.string.znachenie_peremennoy02_01), context.getString(R.string.znachenie_peremennoy02_02),
                context.getString(R.string.znachenie_peremennoy02_03), context.getString(R.string.znachenie_peremennoy02_04), context.getString(R.string.znachenie_peremennoy02_05)};

        // Each index is 0..4, within the five-element arrays.
        int valV = (int) (Math.random() * 5);
        int valW = (int) (Math.random() * 5);
        // The letter is placed between the two strings with single spaces.
        return var[valV] + " " + letter + " " + word[valW];
    }

    /**
     * Returns one of ten generic question strings, chosen uniformly; all ten are read from
     * resources on each call.
     */
    public String randomQuestion() {
        String[] kakoe_chislo = {context.getString(R.string.questTest_kakoe_chislo01),
                context.getString(R.string.questTest_kakoe_chislo02),
                context.getString(R.string.questTest_kakoe_chislo03),
                context.getString(R.string.questTest_kakoe_chislo04),
                context.getString(R.string.questTest_kakoe_chislo05),
                context.getString(R.string.questTest_kakoe_chislo06),
                context.getString(R.string.questTest_kakoe_chislo07),
                context.getString(R.string.questTest_kakoe_chislo08),
                context.getString(R.string.questTest_kakoe_chislo09),
                context.getString(R.string.questTest_kakoe_chislo10)
        };

        // The index is 0..9 because Math.random() is below 1.
        int index = (int) (Math.random() * 10);

        return kakoe_chislo[index];
    }

    /**
     * Returns a value from 0 to number - 1 for positive number; buildQuest uses number 19 to index
     * the 19-letter pool and 2 for a coin flip.
     */
    public final int randomInt(int number) {
        return (int) (Math.random() * number);
    }
}
