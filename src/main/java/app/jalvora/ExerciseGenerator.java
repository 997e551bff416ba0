/*
 * A caller builds an ExerciseGenerator with an Android Context and a variant number, then calls
 * nextQuest once per exercise; only the fields set in the constructor persist between calls. The
 * task methods draw random operands and one-letter names. They grow a Python source string line by
 * line while applying the same steps to Java ints, then hand the final value to fillOptions, which
 * writes four shuffled options and rightAnswer into the Quest. The prompt text comes from
 * pickQuestion or from describeVariable, the latter naming the asked variable's letter. Operators
 * travel as indices into the shared operators array: randomInt(2) means + or -, and randomInt(3)
 * adds *. pickOperator or pickSafeOperator are used where % or // could meet a zero divisor, and
 * operate reproduces Python's floor rules so answers stay right for negative operands.
 */
package app.jalvora;

import android.content.Context;

import com.zenvitra.consolegameslv02.R;

import app.factory.Quest;

/**
 * Builds one multiple-choice exercise: a short Python snippet in Quest.code, a prompt in
 * Quest.questionText, four numeric options, and the right answer as text. The variant picks the topic
 * in nextQuest. Every task simulates its snippet in Java to get the answer, so any edit to a
 * generated Python line must be mirrored in the simulation next to it.
 */
public class ExerciseGenerator {

    /**
     * Used only to read string resources: prompt texts and the greeting printed by one condition
     * snippet. It is assigned after operators, and no constructor step reads it.
     */
    public final Context context;

    /**
     * Chooses the topic in nextQuest. Other methods also switch on it, but apart from the % branch
     * of operate their branches do the same work. Changing one topic's behaviour therefore means
     * editing the matching make*Task method rather than these switches.
     */
    public final int variant;

    /**
     * The index order is a contract: 0 "+", 1 "-", 2 "*", 3 "%", 4 "//". Callers pick ranges by
     * index: randomInt(2) for + and -, and randomInt(3) to add *. pickOperator treats 3 and 4 as
     * the dividing operators. The same entry is written into the Python text and passed to
     * operate, so reordering would change which operators each snippet can show.
     */
    public String[] operators;

    /**
     * Every branch assigns the same five operators, and variant 0 or any value above 5 takes the
     * default branch. A new array is created for each instance, so changing one generator's
     * operators does not touch another's.
     */
    public ExerciseGenerator(Context context, int variant) {
        this.variant = variant;
        switch (this.variant) {
            case 1:
                operators = new String[]{"+", "-", "*", "%", "//"};
                break;
            case 2:
                operators = new String[]{"+", "-", "*", "%", "//"};
                break;
            case 3:
                operators = new String[]{"+", "-", "*", "%", "//"};
                break;
            case 4:
                operators = new String[]{"+", "-", "*", "%", "//"};
                break;
            case 5:
                operators = new String[]{"+", "-", "*", "%", "//"};
                break;
            default:
                operators = new String[]{"+", "-", "*", "%", "//"};
                break;
        }

        this.context = context;
    }

    // ============================================================================================================
    // ================   Выбор задачи по варианту                                              ==================
    // ============================================================================================================

    public Quest nextQuest() {

        // Variants 0 to 4 select, in order: operations on variables, if/else conditions, for-range
        // loops, while loops, and digit or range counting. Any other value, including 5 or a
        // negative one, produces an array task. Every call builds a new Quest, so calls share
        // nothing but the random source.
        switch (variant) {
            case 0:
                return makeOperationsTask();
            case 1:
                return makeConditionTask();
            case 2:
                return makeRangeTask();
            case 3:
                return makeCounterTask();
            case 4:
                return makeDigitTask();
            default:
                return makeArrayTask();
        }
    }

    // ============================================================================================================
    // ================   Классы вопросов, ответов, способы выбора односимвольной переменной ==============
    // ============================================================================================================

    public String describeVariable(char letter) {

        // The prompt is a random prefix, a space, the letter, a space and a random suffix. The two
        // indices are drawn independently, so 5 × 5 = 25 wordings are possible.
        // (int)(Math.random() * 5) lies in 0..4 because Math.random() is below 1, so the index
        // never runs past the array. Every case returns the same expression.
        switch (variant) {
            case 1:
                return new String[]{context.getString(R.string.znachenie_peremennoy01_01),
                        context.getString(R.string.znachenie_peremennoy01_02),
                        context.getString(R.string.znachenie_peremennoy01_03),
                        context.getString(R.string.znachenie_peremennoy01_04),
                        context.getString(R.string.znachenie_peremennoy01_05)
                }[(int) (Math.random() * 5)] + " " + letter + " " + new String[]{
                        context.getString(R.string.znachenie_peremennoy02_01),
                        context.getString(R.string.znachenie_peremennoy02_02),
                        context.getString(R.string.znachenie_peremennoy02_03),
                        context.getString(R.string.znachenie_peremennoy02_04),
                        context.getString(R.string.znachenie_peremennoy02_05)
                }[(int) (Math.random() * 5)];
            case 2:
                return new String[]{context.getString(R.string.znachenie_peremennoy01_01),
                        context.getString(R.string.znachenie_peremennoy01_02),
                        context.getString(R.string.znachenie_peremennoy01_03),
                        context.getString(R.string.znachenie_peremennoy01_04),
                        context.getString(R.string.znachenie_peremennoy01_05)
                }[(int) (Math.random() * 5)] + " " + letter + " " + new String[]{
                        context.getString(R.string.znachenie_peremennoy02_01),
                        context.getString(R.string.znachenie_peremennoy02_02),
                        context.getString(R.string.znachenie_peremennoy02_03),
                        context.getString(R.string.znachenie_peremennoy02_04),
                        context.getString(R.string.znachenie_peremennoy02_05)
                }[(int) (Math.random() * 5)];
            case 3:
                return new String[]{context.getString(R.string.znachenie_peremennoy01_01),
                        context.getString(R.string.znachenie_peremennoy01_02),
                        context.getString(R.string.znachenie_peremennoy01_03),
                        context.getString(R.string.znachenie_peremennoy01_04),
                        context.getString(R.string.znachenie_peremennoy01_05)
                }[(int) (Math.random() * 5)] + " " + letter + " " + new String[]{
                        context.getString(R.string.znachenie_peremennoy02_01),
                        context.getString(R.string.znachenie_peremennoy02_02),
                        context.getString(R.string.znachenie_peremennoy02_03),
                        context.getString(R.string.znachenie_peremennoy02_04),
                        context.getString(R.string.znachenie_peremennoy02_05)
                }[(int) (Math.random() * 5)];
            case 4:
                return new String[]{context.getString(R.string.znachenie_peremennoy01_01),
                        context.getString(R.string.znachenie_peremennoy01_02),
                        context.getString(R.string.znachenie_peremennoy01_03),
                        context.getString(R.string.znachenie_peremennoy01_04),
                        context.getString(R.string.znachenie_peremennoy01_05)
                }[(int) (Math.random() * 5)] + " " + letter + " " + new String[]{
                        context.getString(R.string.znachenie_peremennoy02_01),
                        context.getString(R.string.znachenie_peremennoy02_02),
                        context.getString(R.string.znachenie_peremennoy02_03),
                        context.getString(R.string.znachenie_peremennoy02_04),
                        context.getString(R.string.znachenie_peremennoy02_05)
                }[(int) (Math.random() * 5)];
            default:
                return new String[]{context.getString(R.string.znachenie_peremennoy01_01),
                        context.getString(R.string.znachenie_peremennoy01_02),
                        context.getString(R.string.znachenie_peremennoy01_03),
                        context.getString(R.string.znachenie_peremennoy01_04),
                        context.getString(R.string.znachenie_peremennoy01_05)
                }[(int) (Math.random() * 5)] + " " + letter + " " + new String[]{
                        context.getString(R.string.znachenie_peremennoy02_01),
                        context.getString(R.string.znachenie_peremennoy02_02),
                        context.getString(R.string.znachenie_peremennoy02_03),
                        context.getString(R.string.znachenie_peremennoy02_04),
                        context.getString(R.string.znachenie_peremennoy02_05)
                }[(int) (Math.random() * 5)];
        }
    }

    /**
     * Returns one of ten prompt strings, picked by an index 0..9 from (int)(Math.random() * 10).
     * All ten are read from resources on each call, though only one is returned. Callers use it
     * for snippets that end in a print call, so the prompt does not need to name a variable.
     */
    public String pickQuestion() {
        switch (variant) {
            case 1:
                return new String[]{context.getString(R.string.questTest_kakoe_chislo01),
                        context.getString(R.string.questTest_kakoe_chislo02),
                        context.getString(R.string.questTest_kakoe_chislo03),
                        context.getString(R.string.questTest_kakoe_chislo04),
                        context.getString(R.string.questTest_kakoe_chislo05),
                        context.getString(R.string.questTest_kakoe_chislo06),
                        context.getString(R.string.questTest_kakoe_chislo07),
                        context.getString(R.string.questTest_kakoe_chislo08),
                        context.getString(R.string.questTest_kakoe_chislo09),
                        context.getString(R.string.questTest_kakoe_chislo10)
                }[(int) (Math.random() * 10)];
            case 2:
                return new String[]{context.getString(R.string.questTest_kakoe_chislo01),
                        context.getString(R.string.questTest_kakoe_chislo02),
                        context.getString(R.string.questTest_kakoe_chislo03),
                        context.getString(R.string.questTest_kakoe_chislo04),
                        context.getString(R.string.questTest_kakoe_chislo05),
                        context.getString(R.string.questTest_kakoe_chislo06),
                        context.getString(R.string.questTest_kakoe_chislo07),
                        context.getString(R.string.questTest_kakoe_chislo08),
                        context.getString(R.string.questTest_kakoe_chislo09),
                        context.getString(R.string.questTest_kakoe_chislo10)
                }[(int) (Math.random() * 10)];
            case 3:
                return new String[]{context.getString(R.string.questTest_kakoe_chislo01),
                        context.getString(R.string.questTest_kakoe_chislo02),
                        context.getString(R.string.questTest_kakoe_chislo03),
                        context.getString(R.string.questTest_kakoe_chislo04),
                        context.getString(R.string.questTest_kakoe_chislo05),
                        context.getString(R.string.questTest_kakoe_chislo06),
                        context.getString(R.string.questTest_kakoe_chislo07),
                        context.getString(R.string.questTest_kakoe_chislo08),
                        context.getString(R.string.questTest_kakoe_chislo09),
                        context.getString(R.string.questTest_kakoe_chislo10)
                }[(int) (Math.random() * 10)];
            case 4:
                return new String[]{context.getString(R.string.questTest_kakoe_chislo01),
                        context.getString(R.string.questTest_kakoe_chislo02),
                        context.getString(R.string.questTest_kakoe_chislo03),
                        context.getString(R.string.questTest_kakoe_chislo04),
                        context.getString(R.string.questTest_kakoe_chislo05),
                        context.getString(R.string.questTest_kakoe_chislo06),
                        context.getString(R.string.questTest_kakoe_chislo07),
                        context.getString(R.string.questTest_kakoe_chislo08),
                        context.getString(R.string.questTest_kakoe_chislo09),
                        context.getString(R.string.questTest_kakoe_chislo10)
                }[(int) (Math.random() * 10)];
            case 5:
                return new String[]{context.getString(R.string.questTest_kakoe_chislo01),
                        context.getString(R.string.questTest_kakoe_chislo02),
                        context.getString(R.string.questTest_kakoe_chislo03),
                        context.getString(R.string.questTest_kakoe_chislo04),
                        context.getString(R.string.questTest_kakoe_chislo05),
                        context.getString(R.string.questTest_kakoe_chislo06),
                        context.getString(R.string.questTest_kakoe_chislo07),
                        context.getString(R.string.questTest_kakoe_chislo08),
                        context.getString(R.string.questTest_kakoe_chislo09),
                        context.getString(R.string.questTest_kakoe_chislo10)
                }[(int) (Math.random() * 10)];
            default:
                return new String[]{context.getString(R.string.questTest_kakoe_chislo01),
                        context.getString(R.string.questTest_kakoe_chislo02),
                        context.getString(R.string.questTest_kakoe_chislo03),
                        context.getString(R.string.questTest_kakoe_chislo04),
                        context.getString(R.string.questTest_kakoe_chislo05),
                        context.getString(R.string.questTest_kakoe_chislo06),
                        context.getString(R.string.questTest_kakoe_chislo07),
                        context.getString(R.string.questTest_kakoe_chislo08),
                        context.getString(R.string.questTest_kakoe_chislo09),
                        context.getString(R.string.questTest_kakoe_chislo10)
                }[(int) (Math.random() * 10)];
        }
    }

    /**
     * Returns an int in [0, max) by truncating Math.random() * max. For example, randomInt(17)
     * yields 0..16, exactly the indices of the 17-letter name string. A max of 0 returns 0. Every
     * branch of the variant switch returns the same expression.
     */
    public final int randomInt(int max) {

        switch (variant) {
            case 1:
                return (int) (Math.random() * max);
            case 2:
                return (int) (Math.random() * max);
            case 3:
                return (int) (Math.random() * max);
            case 4:
                return (int) (Math.random() * max);
            case 5:
                return (int) (Math.random() * max);
            default:
                return (int) (Math.random() * max);
        }
    }

    /**
     * Callers pass, as result, the value that will be the right-hand operand. With max 5 and
     * result 0, indices 3 and 4 are redrawn, so % and // never get a zero divisor; each draw is
     * then accepted with probability 3/5. With a nonzero result, or a max of 3 or less, the first
     * draw is returned unchanged.
     */
    public int pickOperator(int max, int result) {

        int operatorInt;
        switch (variant) {
            case 1:
                operatorInt = randomInt(max);
                // The loop ends with probability 1 because indices 0..2 always pass the test. A
                // max of 3 or less can never produce 3 or 4, so no redraw happens then.
                while (result == 0 && (operatorInt == 3 || operatorInt == 4)) {
                    operatorInt = randomInt(max);
                }
                break;
            case 2:
                operatorInt = randomInt(max);
                while (result == 0 && (operatorInt == 3 || operatorInt == 4)) {
                    operatorInt = randomInt(max);
                }
                break;
            case 3:
                operatorInt = randomInt(max);
                while (result == 0 && (operatorInt == 3 || operatorInt == 4)) {
                    operatorInt = randomInt(max);
                }
                break;
            case 4:
                operatorInt = randomInt(max);
                while (result == 0 && (operatorInt == 3 || operatorInt == 4)) {
                    operatorInt = randomInt(max);
                }
                break;
            case 5:
                operatorInt = randomInt(max);
                while (result == 0 && (operatorInt == 3 || operatorInt == 4)) {
                    operatorInt = randomInt(max);
                }
                break;
            default:
                operatorInt = randomInt(max);
                while (result == 0 && (operatorInt == 3 || operatorInt == 4)) {
                    operatorInt = randomInt(max);
                }
                break;
        }
        return operatorInt;
    }

    /**
     * Applies operators[operatorInt] to a and b with Python semantics, so the Java simulation
     * matches what the Python snippet prints. Matching is by the operator string, not the index,
     * and an index outside 0..4 throws ArrayIndexOutOfBoundsException. +, - and * use plain int
     * arithmetic, while // and % are adjusted below for negative operands.
     */
    public final int operate(int a, int operatorInt, int b) {

        // Stays 0 when // gets a zero divisor, and also when % does outside variant 0. Those cases
        // return 0 instead of throwing.
        int result = 0;

        // nextQuest uses variant 0 only for makeOperationsTask; the other branches repeat the
        // same logic.
        switch (variant) {
            // In this branch % calls Math.floorMod directly, which throws ArithmeticException when
            // b is 0. makeOperationsTask, the only caller under variant 0, reaches index 3 only
            // through pickOperator or pickSafeOperator, and both exclude it for a zero right
            // operand.
            case 0:

                if (operators[operatorInt].equals("+")) {
                    result = a + b;
                } else if (operators[operatorInt].equals("-")) {
                    result = a - b;
                } else if (operators[operatorInt].equals("*")) {
                    result = a * b;
                } else if (operators[operatorInt].equals("//")) {
                    if (b != 0) {
                        result = a / b;
                        // Java / truncates toward zero, while Python // rounds down, so when the
                        // signs differ and the division is inexact, one is subtracted. Example: -7
                        // / 2 is -3 in Java; the remainder -1 is nonzero and a < 0 < b, so the
                        // result becomes -4, as Python prints.
                        if (a % b != 0 && ((a < 0 && b > 0) || (a > 0 && b < 0))) {
                            result = result - 1;
                        }
                    }
                } else if (operators[operatorInt].equals("%")) {
                    // Math.floorMod returns a result with the divisor's sign, like Python %.
                    // floorMod(-7, 2) is 1 where Java's -7 % 2 is -1, and floorMod(7, -2) is -1.
                    result = Math.floorMod(a, b);
                }
                break;

            // Variants 1 to 5 and the default share this logic and guard % with b != 0 as well as
            // //.
            case 1:
                if (operators[operatorInt].equals("+")) {
                    result = a + b;
                } else if (operators[operatorInt].equals("-")) {
                    result = a - b;
                } else if (operators[operatorInt].equals("*")) {
                    result = a * b;
                } else if (operators[operatorInt].equals("//")) {
                    if (b != 0) {
                        result = a / b;
                        if (a % b != 0 && ((a < 0 && b > 0) || (a > 0 && b < 0))) {
                            result = result - 1;
                        }
                    }
                } else if (operators[operatorInt].equals("%")) {
                    if (b != 0) {
                        result = Math.floorMod(a, b);
                    }
                }
                break;

            case 2:
                if (operators[operatorInt].equals("+")) {
                    result = a + b;
                } else if (operators[operatorInt].equals("-")) {
                    result = a - b;
                } else if (operators[operatorInt].equals("*")) {
                    result = a * b;
                } else if (operators[operatorInt].equals("//")) {
                    if (b != 0) {
                        result = a / b;
                        if (a % b != 0 && ((a < 0 && b > 0) || (a > 0 && b < 0))) {
                            result = result - 1;
                        }
                    }
                } else if (operators[operatorInt].equals("%")) {
                    if (b != 0) {
                        result = Math.floorMod(a, b);
                    }
                }
                break;

            case 3:
                if (operators[operatorInt].equals("+")) {
                    result = a + b;
                } else if (operators[operatorInt].equals("-")) {
                    result = a - b;
                } else if (operators[operatorInt].equals("*")) {
                    result = a * b;
                } else if (operators[operatorInt].equals("//")) {
                    if (b != 0) {
                        result = a / b;
                        if (a % b != 0 && ((a < 0 && b > 0) || (a > 0 && b < 0))) {
                            result = result - 1;
                        }
                    }
                } else if (operators[operatorInt].equals("%")) {
                    if (b != 0) {
                        result = Math.floorMod(a, b);
                    }
                }
                break;

            case 4:
                if (operators[operatorInt].equals("+")) {
                    result = a + b;
                } else if (operators[operatorInt].equals("-")) {
                    result = a - b;
                } else if (operators[operatorInt].equals("*")) {
                    result = a * b;
                } else if (operators[operatorInt].equals("//")) {
                    if (b != 0) {
                        result = a / b;
                        if (a % b != 0 && ((a < 0 && b > 0) || (a > 0 && b < 0))) {
                            result = result - 1;
                        }
                    }
                } else if (operators[operatorInt].equals("%")) {
                    if (b != 0) {
                        result = Math.floorMod(a, b);
                    }
                }
                break;

            default:
                if (operators[operatorInt].equals("+")) {
                    result = a + b;
                } else if (operators[operatorInt].equals("-")) {
                    result = a - b;
                } else if (operators[operatorInt].equals("*")) {
                    result = a * b;
                } else if (operators[operatorInt].equals("//")) {
                    if (b != 0) {
                        result = a / b;
                        if (a % b != 0 && ((a < 0 && b > 0) || (a > 0 && b < 0))) {
                            result = result - 1;
                        }
                    }
                } else if (operators[operatorInt].equals("%")) {
                    if (b != 0) {
                        result = Math.floorMod(a, b);
                    }
                }
        }
        return result;
    }

    /**
     * Fills quest's four options and rightAnswer from answer, and returns the same Quest object it
     * was given. The three distractors are offsets from one of eight patterns, each with three
     * distinct nonzero offsets. For answers away from the int limits, the four options are
     * therefore different numbers and exactly one equals answer. Every variant branch runs the
     * same code.
     */
    public final Quest fillOptions(int answer, Quest quest) {

        int choiceInt = 0;
        int[] choices = new int[4];

        switch (variant) {
            case 1:
                // Picks pattern 0..7. For answer 5, pattern 4 gives 5, 7, 3, 9 and pattern 6 gives
                // 5, 3, 1, -3 before shuffling. The correct value always starts in slot 0, which
                // is why the shuffle below is needed.
                choiceInt = (int) (Math.random() * 8);

                if (choiceInt == 0) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer - 1;
                    choices[3] = answer + 2;
                } else if (choiceInt == 1) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer + 2;
                    choices[3] = answer + 3;
                } else if (choiceInt == 2) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer - 2;
                    choices[3] = answer - 3;
                } else if (choiceInt == 3) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer + 1;
                    choices[3] = answer - 2;
                } else if (choiceInt == 4) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer - 2;
                    choices[3] = answer + 4;
                } else if (choiceInt == 5) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer + 4;
                    choices[3] = answer + 6;
                } else if (choiceInt == 6) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer - 4;
                    choices[3] = answer - 8;
                } else if (choiceInt == 7) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer + 1;
                    choices[3] = answer - 6;
                }
                // Перемешаем массив
                for (int i = 0; i < 5; i++) {
                    // Five swaps of two random slots; r1 may equal r2, which swaps nothing. The
                    // right answer can still end up in option1, for instance when no swap involves
                    // slot 0.
                    int r1 = (int) (Math.random() * 4);
                    int r2 = (int) (Math.random() * 4);
                    int temp = choices[r1];
                    choices[r1] = choices[r2];
                    choices[r2] = temp;
                }

                // Options and rightAnswer are stored as decimal strings made by int concatenation,
                // so a negative value appears with a leading minus, such as "-4".
                quest.option1 = choices[0] + "";
                quest.option2 = choices[1] + "";
                quest.option3 = choices[2] + "";
                quest.option4 = choices[3] + "";
                quest.rightAnswer = answer + "";
                break;

            case 2:
                choiceInt = (int) (Math.random() * 8);

                if (choiceInt == 0) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer - 1;
                    choices[3] = answer + 2;
                } else if (choiceInt == 1) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer + 2;
                    choices[3] = answer + 3;
                } else if (choiceInt == 2) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer - 2;
                    choices[3] = answer - 3;
                } else if (choiceInt == 3) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer + 1;
                    choices[3] = answer - 2;
                } else if (choiceInt == 4) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer - 2;
                    choices[3] = answer + 4;
                } else if (choiceInt == 5) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer + 4;
                    choices[3] = answer + 6;
                } else if (choiceInt == 6) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer - 4;
                    choices[3] = answer - 8;
                } else if (choiceInt == 7) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer + 1;
                    choices[3] = answer - 6;
                }
                for (int i = 0; i < 5; i++) {
                    int r1 = (int) (Math.random() * 4);
                    int r2 = (int) (Math.random() * 4);
                    int temp = choices[r1];
                    choices[r1] = choices[r2];
                    choices[r2] = temp;
                }
                quest.option1 = choices[0] + "";
                quest.option2 = choices[1] + "";
                quest.option3 = choices[2] + "";
                quest.option4 = choices[3] + "";
                quest.rightAnswer = answer + "";
                break;

            case 3:
                choiceInt = (int) (Math.random() * 8);
                if (choiceInt == 0) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer - 1;
                    choices[3] = answer + 2;
                } else if (choiceInt == 1) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer + 2;
                    choices[3] = answer + 3;
                } else if (choiceInt == 2) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer - 2;
                    choices[3] = answer - 3;
                } else if (choiceInt == 3) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer + 1;
                    choices[3] = answer - 2;
                } else if (choiceInt == 4) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer - 2;
                    choices[3] = answer + 4;
                } else if (choiceInt == 5) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer + 4;
                    choices[3] = answer + 6;
                } else if (choiceInt == 6) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer - 4;
                    choices[3] = answer - 8;
                } else if (choiceInt == 7) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer + 1;
                    choices[3] = answer - 6;
                }
                for (int i = 0; i < 5; i++) {
                    int r1 = (int) (Math.random() * 4);
                    int r2 = (int) (Math.random() * 4);
                    int temp = choices[r1];
                    choices[r1] = choices[r2];
                    choices[r2] = temp;
                }
                quest.option1 = choices[0] + "";
                quest.option2 = choices[1] + "";
                quest.option3 = choices[2] + "";
                quest.option4 = choices[3] + "";
                quest.rightAnswer = answer + "";

                break;

            case 4:
                // выбираем какие будут варианты
                choiceInt = (int) (Math.random() * 8);
                if (choiceInt == 0) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer - 1;
                    choices[3] = answer + 2;
                } else if (choiceInt == 1) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer + 2;
                    choices[3] = answer + 3;
                } else if (choiceInt == 2) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer - 2;
                    choices[3] = answer - 3;
                } else if (choiceInt == 3) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer + 1;
                    choices[3] = answer - 2;
                } else if (choiceInt == 4) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer - 2;
                    choices[3] = answer + 4;
                } else if (choiceInt == 5) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer + 4;
                    choices[3] = answer + 6;
                } else if (choiceInt == 6) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer - 4;
                    choices[3] = answer - 8;
                } else if (choiceInt == 7) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer + 1;
                    choices[3] = answer - 6;
                }

                // Перемешаем массив
                for (int i = 0; i < 5; i++) {
                    int r1 = (int) (Math.random() * 4);
                    int r2 = (int) (Math.random() * 4);
                    int temp = choices[r1];
                    choices[r1] = choices[r2];
                    choices[r2] = temp;
                }

                quest.option1 = choices[0] + "";
                quest.option2 = choices[1] + "";
                quest.option3 = choices[2] + "";
                quest.option4 = choices[3] + "";
                quest.rightAnswer = answer + "";

                break;

            case 5:

                choiceInt = (int) (Math.random() * 8);
                if (choiceInt == 0) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer - 1;
                    choices[3] = answer + 2;
                } else if (choiceInt == 1) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer + 2;
                    choices[3] = answer + 3;
                } else if (choiceInt == 2) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer - 2;
                    choices[3] = answer - 3;
                } else if (choiceInt == 3) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer + 1;
                    choices[3] = answer - 2;
                } else if (choiceInt == 4) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer - 2;
                    choices[3] = answer + 4;
                } else if (choiceInt == 5) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer + 4;
                    choices[3] = answer + 6;
                } else if (choiceInt == 6) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer - 4;
                    choices[3] = answer - 8;
                } else if (choiceInt == 7) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer + 1;
                    choices[3] = answer - 6;
                }
                for (int i = 0; i < 5; i++) {
                    int r1 = (int) (Math.random() * 4);
                    int r2 = (int) (Math.random() * 4);
                    int temp = choices[r1];
                    choices[r1] = choices[r2];
                    choices[r2] = temp;
                }
                quest.option1 = choices[0] + "";
                quest.option2 = choices[1] + "";
                quest.option3 = choices[2] + "";
                quest.option4 = choices[3] + "";
                quest.rightAnswer = answer + "";
                break;

            default:
                choiceInt = (int) (Math.random() * 8);
                if (choiceInt == 0) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer - 1;
                    choices[3] = answer + 2;
                } else if (choiceInt == 1) {
                    choices[0] = answer;
                    choices[1] = answer + 1;
                    choices[2] = answer + 2;
                    choices[3] = answer + 3;
                } else if (choiceInt == 2) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer - 2;
                    choices[3] = answer - 3;
                } else if (choiceInt == 3) {
                    choices[0] = answer;
                    choices[1] = answer - 1;
                    choices[2] = answer + 1;
                    choices[3] = answer - 2;
                } else if (choiceInt == 4) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer - 2;
                    choices[3] = answer + 4;
                } else if (choiceInt == 5) {
                    choices[0] = answer;
                    choices[1] = answer + 2;
                    choices[2] = answer + 4;
                    choices[3] = answer + 6;
                } else if (choiceInt == 6) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer - 4;
                    choices[3] = answer - 8;
                } else if (choiceInt == 7) {
                    choices[0] = answer;
                    choices[1] = answer - 2;
                    choices[2] = answer + 1;
                    choices[3] = answer - 6;
                }
                for (int i = 0; i < 5; i++) {
                    int r1 = (int) (Math.random() * 4);
                    int r2 = (int) (Math.random() * 4);
                    int temp = choices[r1];
                    choices[r1] = choices[r2];
                    choices[r2] = temp;
                }

                quest.option1 = choices[0] + "";
                quest.option2 = choices[1] + "";
                quest.option3 = choices[2] + "";
                quest.option4 = choices[3] + "";
                quest.rightAnswer = answer + "";
        }
        return quest;
    }

    // ========================== Операции с переменными
    private Quest makeOperationsTask() {

        // fillOptions fills this object first; questionText and code are set on it at the end.
        Quest quest = new Quest();

        String resultExplain = context.getString(R.string.cat1);

        // Both indices start at 0, so the loop draws at least once, and it repeats until they
        // differ, giving two distinct names.
        int variableA1 = 0;
        int variableA2 = 0;
        while (variableA1 == variableA2) {
            variableA1 = randomInt(17);
            variableA2 = randomInt(17);
        }


        // randomInt(17) covers exactly the 17 positions of this string, so charAt cannot go out of
        // range. Changing the string's length requires changing that bound at the same time.
        char var1 = "abcdefghmnqrstuwv".charAt(variableA1);
        char var2 = "abcdefghmnqrstuwv".charAt(variableA2);


        // type is 0..5 and selects one of the six snippet shapes below, each with equal
        // probability.
        int type = (int) (Math.random() * 6);
        String code = "";

        if (type < 1) {
            // a and b are 1..10, and only + or - can be chosen. This snippet names its variables a
            // and b literally rather than using var1 and var2. Example: a = 7, b = 3 and index 1
            // give "a -= b" and answer 4.
            int a = (int) (Math.random() * 10) + 1;
            int b = (int) (Math.random() * 10) + 1;
            int operatorInt = randomInt(2);
            int answer = operate(a, operatorInt, b);

            code = "a, b = " + a + ", " + b + "\na " + operators[operatorInt] + "= b\nprint(a)";

            //============   заполняем результатами
            quest = fillOptions(answer, quest);
            resultExplain = pickQuestion();

        } else if (type < 2) {

            int a = (int) (Math.random() * 10) + 1;
            int b = (int) (Math.random() * 10) + 1;

            // A tuple assignment and two separate lines set the same values, so either form feeds
            // the same simulation. randomInt(10) < 5 picks each form with equal chance.
            if (randomInt(10) < 5) {
                code = var1 + ", " + var2 + " = " + a + ", " + b + "\n";
            } else {
                code = var1 + " = " + a + "\n";
                code = code + var2 + " = " + b + "\n";
            }

            // Three chained statements follow, each simulated right after its text is appended.
            // Step 1 updates var1 with +, - or *. Step 2 sets var2 = var1 op var2, using the new
            // var1 and the original b. Step 3 updates var1 again with the new var2. Example a = 4,
            // b = 3: "+" gives 7, then "-" gives 7 - 3 = 4, then "+" gives 7 + 4 = 11.
            int operatorInt = randomInt(3);
            int answer1 = operate(a, operatorInt, b);
            code = code + var1 + " " + operators[operatorInt] + "= " + var2 + "\n";

            operatorInt = randomInt(2);
            int answer2 = operate(answer1, operatorInt, b);

            code = code + var2 + " = " + var1 + " " + operators[operatorInt] + " " + var2 + "\n";

            operatorInt = randomInt(2);
            int answer3 = operate(answer1, operatorInt, answer2);
            code = code + var1 + " " + operators[operatorInt] + "= " + var2 + "\n";

            // Printing var1 reports answer3 and printing var2 reports answer2. Both are already
            // computed, so only the print line and the value passed to fillOptions differ.
            if (randomInt(2) < 1) {
                code = code + "print(" + var1 + ")";
                quest = fillOptions(answer3, quest);
            } else {
                code = code + "print(" + var2 + ")";
                quest = fillOptions(answer2, quest);
            }
            resultExplain = pickQuestion();

        } else if (type < 3) {

            int a = (int) (Math.random() * 10) + 1;
            // b lies in a..a+4. After "a = b" both names hold b, so "b op= a" is b op b, which is
            // why operate receives b twice. Example b = 6: "+" gives 12, "-" gives 0, "*" gives
            // 36.
            int b = (int) (Math.random() * 5) + a;

            code = "a, b = " + a + ", " + b + "\n";
            code = code + "a = b\n";

            int operatorInt = randomInt(3);
            int answer1 = operate(b, operatorInt, b);

            code = code + "b " + operators[operatorInt] + "= a\n";

            code = code + "print(b)";

            quest = fillOptions(answer1, quest);
            resultExplain = pickQuestion();

        } else if (type < 4) {
            // a is 1..5 and b is 2 to 5 times a, so b // a is exact and b % a is 0. c is 5..9, so
            // neither pickOperator call ever has to redraw. Example a = 3, b = 12: "//" gives 4,
            // then "a %= 7" gives 4.
            int a = (int) (Math.random() * 5) + 1;
            int b = (randomInt(4) + 2) * a;
            int c = (int) (Math.random() * 5) + 5;

            int operatorInt = pickOperator(5, a);
            int answer = operate(b, operatorInt, a);
            code = "b, a = " + b + ", " + a + "\n";
            code = code + "a = b " + operators[operatorInt] + " a\n";

            operatorInt = pickOperator(5, c);
            answer = operate(answer, operatorInt, c);
            code = code + "a " + operators[operatorInt] + "= " + c + "\n";

            code = code + "print(a)";

            quest = fillOptions(answer, quest);

            resultExplain = pickQuestion();

        } else if (type < 5) {
            // randomInt(20) - 10 yields -10..9, and the loop redraws until both values are
            // nonzero. The values may still be negative, which is why the operators below come
            // from pickSafeOperator.
            int a = 0;
            int b = 0;
            while (a == 0 || b == 0) {
                a = randomInt(20) - 10;
                b = randomInt(20) - 10;
            }

            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + b + "\n";

            // bother - текущее значение var1, b - текущее значение var2
            int operatorInt;
            int bother;

            // pickSafeOperator receives the operands in the same order as operate, so % and // are
            // offered only when both are positive. The first form puts var2 left of the operator,
            // so operate is called as (b, op, a).
            if (randomInt(2) < 1) {
                operatorInt = pickSafeOperator(b, a);
                bother = operate(b, operatorInt, a);
                code = code + var1 + " = " + var2 + " " + operators[operatorInt] + " " + var1 + "\n";
            } else {
                operatorInt = pickSafeOperator(a, b);
                bother = operate(a, operatorInt, b);
                code = code + var1 + " = " + var1 + " " + operators[operatorInt] + " " + var2 + "\n";
            }

            // Each optional step appends its line and applies the same update inside one if. The
            // text and the simulated values therefore stay in step whether or not the step is
            // included.
            if (randomInt(2) < 1) {
                operatorInt = pickSafeOperator(bother, b);
                bother = operate(bother, operatorInt, b);
                code = code + var1 + " " + operators[operatorInt] + "= " + var2 + "\n";
            }

            // Reads bother, so it sees var1 after the optional step above, just as the Python line
            // reads var1's current value.
            if (randomInt(2) < 1) {
                operatorInt = pickSafeOperator(b, bother);
                b = operate(b, operatorInt, bother);
                code = code + var2 + " " + operators[operatorInt] + "= " + var1 + "\n";
            }

            // bit is 0..3 and picks the closing statement. That statement has no trailing newline
            // because nothing follows it.
            int bit = randomInt(4);

            if (bit < 1) {
                // c is the Python parenthesised value var1 + var2, computed before either variable
                // changes. Example bother = 3, b = 2: c = 5, and "+" makes var2 8.
                // pickSafeOperator sees (3, 5), both positive, so all five operators are possible.
                int c = b + bother;
                operatorInt = pickSafeOperator(bother, c);
                b = operate(bother, operatorInt, c);
                code = code + var2 + " = " + var1 + " " + operators[operatorInt] + " (" + var1 + " + " + var2 + ")";
            } else if (bit < 2) {
                // c mirrors (var1 - var2) and may be zero or negative, in which case
                // pickSafeOperator limits the choice to +, - and *.
                int c = bother - b;
                operatorInt = pickSafeOperator(bother, c);
                bother = operate(bother, operatorInt, c);
                code = code + var1 + " = " + var1 + " " + operators[operatorInt] + " (" + var1 + " - " + var2 + ")";
            } else if (bit < 3) {
                operatorInt = pickSafeOperator(b, bother);
                // Java evaluates the whole right side before assigning b, so the trailing
                // subtraction uses the old b, as Python does. Example b = 4, bother = 6, "*": 24 -
                // 4 = 20.
                code = code + var2 + " = (" + var2 + " " + operators[operatorInt] + " " + var1 + ") - " + var2;
                b = operate(b, operatorInt, bother) - b;
            } else if (bit < 4) {
                operatorInt = pickSafeOperator(b, bother);
                // Only bother changes here. Example b = 2, bother = 5, "-": (2 - 5) + 2 = -1.
                code = code + var1 + " = (" + var2 + " " + operators[operatorInt] + " " + var1 + ") + " + var2;
                bother = operate(b, operatorInt, bother) + b;
            }

            // This snippet has no print, so describeVariable names the asked letter in the prompt,
            // and the answer is that variable's simulated value.
            if (randomInt(2) < 1) {
                quest = fillOptions(bother, quest);
                resultExplain = describeVariable(var1);
            } else {
                quest = fillOptions(b, quest);
                resultExplain = describeVariable(var2);
            }

        } else if (type < 6) {
            // a is 1..20 and b is 1 to 3 times a. answer1 can be 0 (for example b - a when b
            // equals a, or b % a), so the second pickOperator call then redraws % and //. Example
            // a = 4, b = 8: "//" gives 2, "*" gives 4 * 2 = 8, and "-" gives 2 - 8 = -6.
            int a = (int) (Math.random() * 20) + 1;
            int b = (int) (Math.random() * 3 + 1) * a;

            code = "a, b = " + a + ", " + b + "\n";

            int operatorInt = pickOperator(5, a);
            int answer1 = operate(b, operatorInt, a);

            code = code + "b " + operators[operatorInt] + "= a\n";

            operatorInt = pickOperator(5, answer1);
            int answer2 = operate(a, operatorInt, answer1);

            code = code + "a " + operators[operatorInt] + "= b\n";

            operatorInt = randomInt(2);
            int answer = operate(answer1, operatorInt, answer2);

            code = code + "b " + operators[operatorInt] + "= a\n";
            code = code + "print(b)";

            quest = fillOptions(answer, quest);

            resultExplain = pickQuestion();

        } else {
            return quest;
        }

        // The prompt and snippet are written last, after fillOptions has set the options on the
        // same object.
        quest.questionText = resultExplain;
        quest.code = code;

        return quest;
    }

    // ========================== Условия if / else

    private Quest makeConditionTask() {
        Quest quest = new Quest();

        String resultExplain = context.getString(R.string.cat2);

        int variableA1 = 0;
        int variableA2 = 0;
        int variableA3 = 0;
        while (variableA1 == variableA2 || variableA1 == variableA3 || variableA2 == variableA3) {
            variableA1 = randomInt(17);
            variableA2 = randomInt(17);
            variableA3 = randomInt(17);
        }

        // var1 and var2 come from distinct indices into the same 17-letter string used by
        // makeOperationsTask.
        char var1 = "abcdefghmnqrstuwv".charAt(variableA1);
        char var2 = "abcdefghmnqrstuwv".charAt(variableA2);
        "abcdefghmnqrstuwv".charAt(variableA2);

        // Math.random() * 20 - 10 lies in [-10, 10), and the cast truncates toward zero, so all
        // values in (-1, 1) become 0. After +1 the range is -9..10, with 1 about twice as likely
        // as any other value, and the loop rejects 0. b and c are drawn the same way.
        int a = 0;
        while (a == 0) {
            a = (int) (Math.random() * 20 - 10) + 1;
        }
        int b = 0;
        while (b == 0) {
            b = (int) (Math.random() * 20 - 10) + 1;
        }
        int c = 0;
        while (c == 0) {
            c = (int) (Math.random() * 20 - 10) + 1;
        }

        // type is 0..29, which weights the seven shapes below 3, 3, 3, 6, 5, 5 and 5 out of 30.
        int type = (int) (Math.random() * 30);
        String code = "";

        if (type < 3) {
            // divisor is 5..10. The snippet reads a number and prints a greeting when it divides
            // evenly, so the right answer is an input that makes the condition true.
            int divisor = randomInt(6) + 5;
            code = var1 + " = int(input())\n";
            code = code + "if (" + var1 + " % " + divisor + " == 0):\n";
            code = code + "    print(\"" + context.getString(R.string.privet) + "\")";
            // подбираем число, которое делится на divisor
            int answer = 1;
            // answer starts at 1, which is not a multiple of divisor, so the loop draws at least
            // once. It keeps drawing from 10..109 until it finds a multiple; with divisor 7 it
            // might stop at 42. That range holds multiples of every divisor 5..10, so the loop
            // ends with probability 1.
            while (answer != 0 && answer % divisor != 0) {
                answer = randomInt(100) + 10;
            }
            quest = fillOptions(answer, quest);
            resultExplain = context.getString(R.string.kakoe_chislo_nado);
        } else if (type < 6) {
            // divisor is drawn like a and may be negative; only 0 is replaced, by 2. Java's
            // remainder is zero exactly when Python's is, whatever the signs, so the simulated
            // test matches the printed condition.
            int divisor = (int) (Math.random() * 20 - 10) + 1;
            if (divisor == 0) {
                divisor = 2;
            }
            code = var1 + " = " + a + "\n";
            code = code + "if (" + var1 + " % " + divisor + " == 0):\n";
            // a is nonzero, so pickOperator accepts any index, and var1 can become divisor // var1
            // or divisor % var1 without a zero divisor. Example a = -6, divisor 3: -6 % 3 == 0,
            // and "-" makes var1 3 - (-6) = 9.
            int operatorInt = pickOperator(5, a);
            code = code + "    " + var1 + " = " + divisor + " " + operators[operatorInt] + " " + var1;
            if (a % divisor == 0) {
                a = operate(divisor, operatorInt, a);
            }
            quest = fillOptions(a, quest);
            resultExplain = describeVariable(var1);
        } else if (type < 9) {
            // Same shape with the test inverted, and here 0 is replaced by 3. Java's remainder is
            // nonzero exactly when Python's is, so the != 0 test carries over. Example a = 7,
            // divisor 3, "*" gives 21.
            int divisor = (int) (Math.random() * 20 - 10) + 1;
            if (divisor == 0) {
                divisor = 3;
            }
            code = var1 + " = " + a + "\n";
            code = code + "if (" + var1 + " % " + divisor + " != 0):\n";
            int operatorInt = pickOperator(5, a);
            code = code + "    " + var1 + " = " + divisor + " " + operators[operatorInt] + " " + var1;
            if (a % divisor != 0) {
                a = operate(divisor, operatorInt, a);
            }
            quest = fillOptions(a, quest);
            resultExplain = describeVariable(var1);
        } else if (type < 15) {
            int neighbor;
            // neighbor is a + 1 or a - 1, so the two variables always differ and the comparison in
            // the condition is never a tie.
            if (randomInt(2) < 1) {
                neighbor = a + 1;
            } else {
                neighbor = a - 1;
            }
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + neighbor + "\n";
            // bit chooses one of four and/or conditions, and each Java expression mirrors its
            // Python line. Java && and || stand for and/or, and a % 2 == 0 is true exactly for
            // even values, negative ones included. Example a = 4, neighbor 5, bit 2: 4 < 5 and 4
            // is even, so the answer is 5.
            int bit = randomInt(4);
            int answer;
            if (bit < 1) {
                code = code + "if (" + var1 + " > " + var2 + " and " + var1 + " % 2 == 0):\n";
                answer = a > neighbor && a % 2 == 0 ? neighbor : a;
            } else if (bit < 2) {
                code = code + "if (" + var1 + " > " + var2 + " or " + var1 + " % 2 == 0):\n";
                answer = a > neighbor || a % 2 == 0 ? neighbor : a;
            } else if (bit < 3) {
                code = code + "if (" + var1 + " < " + var2 + " and " + var1 + " % 2 == 0):\n";
                answer = a < neighbor && a % 2 == 0 ? neighbor : a;
            } else if (bit < 4) {
                code = code + "if (" + var1 + " < " + var2 + " or " + var1 + " % 2 == 0):\n";
                answer = a < neighbor || a % 2 == 0 ? neighbor : a;
            } else {
                return quest;
            }
            code = code + "    " + var1 + " = " + var2 + "\n";
            code = code + "else:\n";
            code = code + "    " + var2 + " = " + var1;
            // после ветвления обе переменные равны
            int whatToAsk = randomInt(2);
            quest = fillOptions(answer, quest);
            // whatToAsk only changes which letter the prompt names; the same answer serves both.
            if (whatToAsk >= 1) {
                resultExplain = describeVariable(var2);
            } else {
                resultExplain = describeVariable(var1);
            }
        } else if (type < 20) {
            // The >= branch subtracts var2 from var1 and the else branch subtracts var1 from var2,
            // so only the asked variable's update needs simulating. Example a = 3, b = -2: 3 >=
            // -2, so var1 becomes 5 while var2 stays -2.
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + b + "\n";
            code = code + "if (" + var1 + " >= " + var2 + "):\n";
            code = code + "    " + var1 + " = " + var1 + " - " + var2 + "\n";
            code = code + "else:\n";
            code = code + "    " + var2 + " = " + var2 + " - " + var1;
            if (randomInt(10) < 5) {
                if (a >= b) {
                    a -= b;
                }
                quest = fillOptions(a, quest);
                resultExplain = describeVariable(var1);
            } else {
                if (a < b) {
                    b -= a;
                }
                quest = fillOptions(b, quest);
                resultExplain = describeVariable(var2);
            }
        } else if (type < 25) {
            // Odd values are doubled and even ones halved. For even a, Java a / 2 is exact and so
            // equals Python //. a % 2 != 0 also holds for negative odd values, where Java gives
            // -1. Example: a = -6 gives -3, and a = 7 gives 14.
            code = var1 + " = " + a + "\n";
            code = code + "if (" + var1 + " % 2 != 0):\n";
            code = code + "    " + var1 + " *= 2\n";
            code = code + "else:\n";
            code = code + "    " + var1 + " //= 2\n";
            if (randomInt(10) >= 5) {
                quest = fillOptions(a % 2 != 0 ? a * 2 : a / 2, quest);
                resultExplain = describeVariable(var1);
            } else {
                // This path keeps going after the if/else, so a is updated in place before the
                // second condition uses it. a stays nonzero, because doubling an odd number or
                // halving a nonzero even one never reaches 0. The floor division by var1 therefore
                // never meets a zero divisor.
                if (a % 2 != 0) {
                    a *= 2;
                } else {
                    a /= 2;
                }
                code = code + var2 + " = " + b + "\n";
                code = code + "if (" + var2 + " > " + var1 + "):\n";
                code = code + "    " + var2 + " = " + var2 + " - " + var1 + "\n";
                code = code + "    " + var1 + " = " + var2 + " // " + var1;
                // Math.floorDiv matches Python // for negative values. Example: a = 3 becomes 6,
                // then b = 10 > 6 gives var2 4 and var1 4 // 6 = 0.
                if (b > a) {
                    b -= a;
                    a = Math.floorDiv(b, a);
                }
                if (randomInt(10) < 5) {
                    quest = fillOptions(a, quest);
                    resultExplain = describeVariable(var1);
                } else {
                    quest = fillOptions(b, quest);
                    resultExplain = describeVariable(var2);
                }
            }
        } else if (type < 30) {
            randomInt(2);
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + b + "\n";
            code = code + "if (" + var1 + " < " + var2 + "):\n";
            // b is nonzero, so pickOperator accepts all five operators. Without an else, the
            // answer is var1 op var2 when var1 < var2, and otherwise var2 unchanged.
            int operatorInt = pickOperator(5, b);
            code = code + "    " + var2 + " = " + var1 + " " + operators[operatorInt] + " " + var2;
            if (randomInt(10) < 5) {
                quest = fillOptions(a < b ? operate(a, operatorInt, b) : b, quest);
                resultExplain = describeVariable(var2);
            } else {
                code = code + "\nelse:\n";
                if (randomInt(2) >= 1) {
                    int operatorInt2 = randomInt(3);
                    // The else branch sets var2 to var2 op2 (2 * var1), with op2 from +, - or *,
                    // and operate gets a * 2 to mirror the parenthesised product. Example a = 5, b
                    // = 2, "-": 5 < 2 is false, so var2 becomes 2 - 10 = -8.
                    code = code + "    " + var2 + " = " + var2 + " " + operators[operatorInt2] + " (2 * " + var1 + ")";
                    quest = fillOptions(a < b ? operate(a, operatorInt, b) : operate(b, operatorInt2, a * 2), quest);
                    resultExplain = describeVariable(var2);
                } else {
                    int operatorInt2 = randomInt(3);
                    code = code + "    " + var1 + " = " + var2 + " " + operators[operatorInt2] + " (2 * " + var1 + ")";
                    // Only var1 is asked here. When a < b the if branch changes var2, not var1, so
                    // var1 keeps a and the value of that operate call is not stored. Otherwise a
                    // is doubled first and var1 = var2 op2 (2 * var1) is computed.
                    if (a < b) {
                        operate(a, operatorInt, b);
                    } else {
                        a *= 2;
                        a = operate(b, operatorInt2, a);
                    }
                    quest = fillOptions(a, quest);
                    resultExplain = describeVariable(var1);
                }
            }
        } else {
            code = "if (" + var1 + " > " + var2 + "):\n";
            int operatorInt = pickOperator(5, a);
            code = code + "    " + var1 + " = " + var2 + " " + operators[operatorInt] + " " + var1;
            if (a > b) {
                a = operate(b, operatorInt, a);
            }
            quest = fillOptions(a, quest);
            resultExplain = describeVariable(var1);
        }

        quest.questionText = resultExplain;
        quest.code = code;
        return quest;
    }

    // ========================== Цикл for с диапазоном

    private Quest makeRangeTask() {
        Quest quest = new Quest();

        String resultExplain = context.getString(R.string.cat3);

        // Names come from seven letters. The string has no i, so a name never clashes with the
        // loop variable i used in these snippets.
        int variableA1 = 0;
        int variableA2 = 0;
        while (variableA1 == variableA2) {
            variableA1 = randomInt(7);
            variableA2 = randomInt(7);
        }

        char var1 = "abcdefg".charAt(variableA1);
        char var2 = "abcdefg".charAt(variableA2);

        // plotNumber is 0..9: 0..2 give a stepped sum, 3..5 two updated variables, and 6..9 one
        // updated variable or the loop index.
        int plotNumber = (int) (Math.random() * 10);
        String code = "";

        if (plotNumber < 3) {
            // a is 2..5, b is a..a+4 and c is 1..b-a. When b equals a, the random factor is 0, c
            // is 1 and the range is empty, so the sum is 0. The Java for loop with i += c
            // reproduces range(a, b, c) for a positive step. Example a = 3, b = 7, c = 2: i takes
            // 3 and 5, sum 8.
            int a = (int) (Math.random() * 4) + 2;
            int b = (int) (Math.random() * 5) + a;
            int c = (int) (Math.random() * (b - a)) + 1;
            code = var1 + " = 0\n";
            code += "for i in range(" + a + ", " + b + ", " + c + "):\n";
            code += "    " + var1 + " += i\n";
            code += "print(" + var1 + ")";
            // тут считаем результат
            int sum = 0;
            for (int i = a; i < b; i += c) {
                sum += i;
            }
            //============   заполняем результатами
            quest = fillOptions(sum, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 6) {
            // count is 1..4, a is 1..4, b and c are 1..5, and both operators come from +, - and *.
            int count = (int) (Math.random() * 4) + 1;
            int a = (int) (Math.random() * 4) + 1;
            int b = (int) (Math.random() * 5) + 1;
            int c = (int) (Math.random() * 5) + 1;

            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + b + "\n";
            code = code + "for i in range(" + count + "):\n";
            int operatorInt1 = randomInt(3);
            code = code + "    " + var1 + " " + operators[operatorInt1] + "= " + var2 + "\n";
            int operatorInt2 = randomInt(3);
            code = code + "    " + var2 + " " + operators[operatorInt2] + "= " + c + "\n";

            // The two updates run in the Python order, so var1 uses var2's value from before this
            // iteration's change. Example count 2, a = 1, b = 2, c = 3, "+" then "*": after one
            // pass a = 3 and b = 6; after two, a = 9 and b = 18.
            for (int i = 0; i < count; i++) {
                a = operate(a, operatorInt1, b);
                b = operate(b, operatorInt2, c);
            }
            //============   заполняем результатами
            if (randomInt(2) < 1) {
                code = code + "print(" + var1 + ")";
                quest = fillOptions(a, quest);
            } else {
                code = code + "print(" + var2 + ")";
                quest = fillOptions(b, quest);
            }
            resultExplain = pickQuestion();

        } else if (plotNumber < 10) {
            // count is at least 1, so the Python loop runs and i is defined when printed. Example
            // count 4, a = 2, c = 3, "*": 2 * 3^4 = 162.
            int count = (int) (Math.random() * 5) + 1;
            int a = (int) (Math.random() * 4) + 2;
            int c = (int) (Math.random() * 3) + 1;
            code = var1 + " = " + a + "\n";
            code = code + "for i in range(" + count + "):\n";
            int operatorInt = randomInt(3);
            code = code + "    " + var1 + " " + operators[operatorInt] + "= " + c + "\n";
            for (int i = 0; i < count; i++) {
                a = operate(a, operatorInt, c);
            }
            //============   заполняем результатами
            if (randomInt(2) < 1) {
                code = code + "print(" + var1 + ")";
                quest = fillOptions(a, quest);
            } else {
                // после цикла i равно последнему значению диапазона
                code = code + "print(i)";
                quest = fillOptions(count - 1, quest);
            }
            resultExplain = pickQuestion();
        } else if (plotNumber < 15) {
            int a = (int) (Math.random() * 5) + 2;
            int b = (int) (Math.random() * 5) + a + 1;
            int x = (int) (Math.random() * 4) + 2;
            int y = (int) (Math.random() * 3) + 1;
            if (randomInt(2) < 1) {
                code = var1 + ", " + var2 + " = " + x + ", " + y + "\n";
            } else {
                code = var1 + " = " + x + "\n";
                code = code + var2 + " = " + y + "\n";
            }
            code = code + "for i in range(" + a + ", " + b + "):\n";
            int operatorInt1 = randomInt(2);
            int operatorInt2 = randomInt(2);
            code = code + "    " + var1 + " " + operators[operatorInt1] + "= " + var2 + "\n";
            code = code + "    " + var2 + " " + operators[operatorInt2] + "= " + var1 + "\n";
            for (int i = a; i < b; i++) {
                x = operate(x, operatorInt1, y);
                y = operate(y, operatorInt2, x);
            }
            int whatToPrint = randomInt(3);
            if (whatToPrint < 1) {
                code = code + "print(" + var1 + ")";
                quest = fillOptions(x, quest);
            } else if (whatToPrint < 2) {
                code = code + "print(" + var2 + ")";
                quest = fillOptions(y, quest);
            } else if (whatToPrint < 3) {
                code = code + "print(" + var1 + " + " + var2 + ")";
                quest = fillOptions(x + y, quest);
            } else {
                return quest;
            }
            resultExplain = pickQuestion();
        } else {
            return quest;
        }
        quest.questionText = resultExplain;
        quest.code = code;
        return quest;
    }

    // ========================================================================================================
    // ========================== Циклы while
    // ========================================================================================================

    private Quest makeCounterTask() {
        Quest quest = new Quest();
        String resultExplain = context.getString(R.string.cat4);

        // Two distinct indices into the 19-letter string below; randomInt(19) covers all of its
        // positions.
        int variableA1 = 0;
        int variableA2 = 0;
        while (variableA1 == variableA2) {
            variableA1 = randomInt(19);
            variableA2 = randomInt(19);
        }

        char var1 = "abcdehklmnopqrstuvw".charAt(variableA1);
        char var2 = "abcdehklmnopqrstuvw".charAt(variableA2);

        // plotNumber is 0..36. 0..4 give three-variable while loops, 5..6 remainder-and-swap
        // loops, 7..12 loops that shrink or grow by a fraction of the value, and 13..18 a
        // two-variable counter. 19..26 give a single stepped counter, and 27..36 a counter driven
        // down in fixed steps while a second variable accumulates.
        int plotNumber = (int) (Math.random() * 37);

        String code = "";

        if (plotNumber < 1) {
            // variableA3 starts equal to variableA2, so the loop draws at least once and ends with
            // a third index distinct from both.
            int variableA3 = variableA2;
            while (variableA1 == variableA3 || variableA2 == variableA3) {
                variableA3 = randomInt(19);
            }
            char var3 = "abcdehklmnopqrstuvw".charAt(variableA3);

            // a is 4..13 and m is 15..44, so var1 < m holds at the start and the loop runs at
            // least once. Only var1 and the printed var3 are simulated: cIterations starts at c
            // and loses b per pass. Example a = 10, m = 20, d = 4, c = 3, b = 2: var1 goes 14, 18,
            // 22, three passes, so var3 = 3 - 6 = -3.
            int a = (int) (Math.random() * 10) + 4;
            int m = (int) (Math.random() * 30) + 15;

            int b = (int) (Math.random() * 5) + 2;
            int c = (int) (Math.random() * 5) + 2;
            int d = (int) (Math.random() * 5) + 2;

            code = "";
            code += var1 + " = " + a + "\n";
            code += var2 + " = " + b + "\n";
            code += var3 + " = " + c + "\n";
            code += "while (" + var1 + " < " + m + "):\n";
            code += "    " + var1 + " += " + d + "\n";
            code += "    " + var2 + " += " + c + "\n";
            code += "    " + var3 + " -= " + b + "\n";
            code += "print(" + var3 + ")";
            int cIterations = c;

            while (a < m) {
                a += d;
                cIterations = cIterations - b;
            }
            //============   заполняем результатами
            quest = fillOptions(cIterations, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 2) {
            int variableA3 = variableA2;
            while (variableA1 == variableA3 || variableA2 == variableA3) {
                variableA3 = randomInt(19);
            }
            char var3 = "abcdehklmnopqrstuvw".charAt(variableA3);

            int a = (int) (Math.random() * 10) + 4;
            int m = (int) (Math.random() * 30) + 15;

            int b = (int) (Math.random() * 5) + 2;
            int c = (int) (Math.random() * 5) + 2;
            int d = (int) (Math.random() * 5) + 2;

            code = "";
            code += var1 + " = " + a + "\n";
            code += var2 + " = " + b + "\n";
            code += var3 + " = " + c + "\n";
            code += "while (" + var1 + " < " + m + "):\n";
            code += "    " + var1 + " += " + d + "\n";
            code += "    " + var2 + " -= " + c + "\n";
            code += "    " + var3 + " += " + b + "\n";
            code += "print(" + var3 + ")";
            // Same loop with var3 growing, so the answer is c plus b per pass. Example: three
            // passes with c = 3 and b = 2 give 9.
            int cIterations = c;
            while (a < m) {
                a += d;
                cIterations = cIterations + b;
            }
            //============   заполняем результатами
            quest = fillOptions(cIterations, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 3) {
            int variableA3 = variableA2;
            while (variableA1 == variableA3 || variableA2 == variableA3) {
                variableA3 = randomInt(19);
            }
            char var3 = "abcdehklmnopqrstuvw".charAt(variableA3);

            int a = (int) (Math.random() * 10) + 4;
            int m = (int) (Math.random() * 30) + 15;

            int b = (int) (Math.random() * 5) + 2;
            int c = (int) (Math.random() * 5) + 2;
            int d = (int) (Math.random() * 5) + 2;

            code = "";
            code += var1 + " = " + a + "\n";
            code += var2 + " = " + b + "\n";
            code += var3 + " = " + c + "\n";
            code += "while (" + var1 + " < " + m + "):\n";
            code += "    " + var1 + " += " + d + "\n";
            code += "    " + var2 + " -= " + c + "\n";
            code += "    " + var3 + " += " + b + "\n";
            code += "print(" + var2 + ")";
            // var2 is printed here, so the tracked value starts at b and loses c per pass; var3's
            // update does not affect it.
            int cIterations = b;
            while (a < m) {
                a += d;
                cIterations = cIterations - c;
            }
            //============   заполняем результатами
            quest = fillOptions(cIterations, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 4) {
            int variableA3 = variableA2;
            while (variableA1 == variableA3 || variableA2 == variableA3) {
                variableA3 = randomInt(19);
            }
            char var3 = "abcdehklmnopqrstuvw".charAt(variableA3);

            int a = (int) (Math.random() * 10) + 4;
            int m = (int) (Math.random() * 30) + 15;

            int b = (int) (Math.random() * 5) + 2;
            int c = (int) (Math.random() * 5) + 2;
            int d = (int) (Math.random() * 5) + 2;

            code = "";
            code += var1 + " = " + a + "\n";
            code += var2 + " = " + b + "\n";
            code += var3 + " = " + c + "\n";
            code += "while (" + var1 + " < " + m + "):\n";
            code += "    " + var1 + " += " + d + "\n";
            code += "    " + var2 + " += " + c + "\n";
            code += "    " + var3 + " += " + b + "\n";
            code += "print(" + var2 + ")";
            // Same as the case above, but var2 grows by c each pass.
            int cIterations = b;
            while (a < m) {
                a += d;
                cIterations = cIterations + c;
            }
            //============   заполняем результатами
            quest = fillOptions(cIterations, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 5) {
            int variableA3 = variableA2;
            while (variableA1 == variableA3 || variableA2 == variableA3) {
                variableA3 = randomInt(19);
            }
            char var3 = "abcdehklmnopqrstuvw".charAt(variableA3);

            // a is 2..6 and m is 10..39, so again there is at least one pass. The answer is the
            // first value of a, a + d, a + 2d, ... that is not below m. Example a = 3, d = 5, m =
            // 12: 8, then 13.
            int a = (int) (Math.random() * 5) + 2;
            int m = (int) (Math.random() * 30) + 10;

            int b = (int) (Math.random() * 5) + 2;
            int c = (int) (Math.random() * 5) + 2;
            int d = (int) (Math.random() * 5) + 2;

            code = "";
            code += var1 + " = " + a + "\n";
            code += var2 + " = " + b + "\n";
            code += var3 + " = " + c + "\n";
            code += "while (" + var1 + " < " + m + "):\n";
            code += "    " + var1 + " += " + d + "\n";
            code += "    " + var2 + " += " + c + "\n";
            code += "    " + var3 + " += " + b + "\n";
            code += "print(" + var1 + ")";
            while (a < m) {
                a = a + d;
            }
            //============   заполняем результатами
            quest = fillOptions(a, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 6) {
            int variableA3 = variableA2;
            while (variableA1 == variableA3 || variableA2 == variableA3) {
                variableA3 = randomInt(19);
            }
            "abcdehklmnopqrstuvw".charAt(variableA3);
            // Both values start at 20..69, and the loop condition checks var2 != 0, so % never
            // sees a zero divisor. The body is Euclid's algorithm: it ends with one variable 0 and
            // the other equal to the greatest common divisor, which var1 + var2 prints. Example 48
            // and 18: (12, 18) swaps to (18, 12), (6, 12) to (12, 6), and (0, 6) to (6, 0),
            // printing 6.
            int a = (int) (Math.random() * 50) + 20;
            int b = (int) (Math.random() * 50) + 20;
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + b + "\n";
            code = code + "while (" + var1 + " != 0 and " + var2 + " != 0):\n";
            code = code + "    " + var1 + " = " + var1 + " % " + var2 + "\n";
            code = code + "    " + var1 + ", " + var2 + " = " + var2 + ", " + var1 + "\n";
            code = code + "print(" + var1 + " + " + var2 + ")";
            // The Java loop assigns the remainder first and then swaps through temp. This matches
            // Python's tuple assignment, which evaluates the right side before binding.
            while (a != 0 && b != 0) {
                a = a % b;
                int temp = b;
                b = a;
                a = temp;
            }
            //============   заполняем результатами
            quest = fillOptions(a + b, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 7) {
            int variableA3 = variableA2;
            while (variableA1 == variableA3 || variableA2 == variableA3) {
                variableA3 = randomInt(19);
            }
            char var3 = "abcdehklmnopqrstuvw".charAt(variableA3);
            // The same algorithm, with var3 as the Python temporary; in Java temp takes that role,
            // so the result is again the greatest common divisor. Example: 35 and 21 print 7.
            int a = (int) (Math.random() * 50) + 20;
            int b = (int) (Math.random() * 50) + 20;
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + b + "\n";
            code = code + "while (" + var1 + " != 0 and " + var2 + " != 0):\n";
            code = code + "    " + var1 + " = " + var1 + " % " + var2 + "\n";
            code = code + "    " + var3 + " = " + var1 + "\n";
            code = code + "    " + var1 + " = " + var2 + "\n";
            code = code + "    " + var2 + " = " + var3 + "\n";
            code = code + "print(" + var1 + " + " + var2 + ")";
            while (a != 0 && b != 0) {
                int temp = a % b;
                a = b;
                b = temp;
            }
            //============   заполняем результатами
            quest = fillOptions(a + b, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 8) {
            // a is 20..69, b is 5..9, and c and d are 2..5. Inside the loop a > b ≥ 5 and c ≤ 5,
            // so a / c is at least 1, var1 strictly falls and the loop ends. Java / equals Python
            // // for these positive values. Example a = 20, b = 8, c = 4, d = 3: 15, 12, 9, 7 in
            // four passes, printing 7 + 12 = 19.
            int a = (int) (Math.random() * 50) + 20;
            int b = (int) (Math.random() * 5) + 5;
            int c = (int) (Math.random() * 4) + 2;
            int d = (int) (Math.random() * 4) + 2;
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = 0\n";
            code = code + "while (" + var1 + " > " + b + "):\n";
            code = code + "    " + var1 + " -= " + var1 + " // " + c + "\n";
            code = code + "    " + var2 + " += " + d + "\n";
            code = code + "print(" + var1 + " + " + var2 + ")";
            int cIterations = 0;
            while (a > b) {
                a = a - a / c;
                cIterations += d;
            }
            //============   заполняем результатами
            quest = fillOptions(a + cIterations, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 9) {
            // Same loop as above, but only var2 (d per pass) is printed, and describeVariable
            // names it.
            int a = (int) (Math.random() * 50) + 20;
            int b = (int) (Math.random() * 5) + 5;
            int c = (int) (Math.random() * 4) + 2;
            int d = (int) (Math.random() * 4) + 2;
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = 0\n";
            code = code + "while (" + var1 + " > " + b + "):\n";
            code = code + "    " + var1 + " -= " + var1 + " // " + c + "\n";
            code = code + "    " + var2 + " += " + d + "\n";
            code = code + "print(" + var2 + ")";
            int cIterations = 0;
            while (a > b) {
                a = a - a / c;
                cIterations += d;
            }
            //============   заполняем результатами
            quest = fillOptions(cIterations, quest);
            resultExplain = describeVariable(var2);
        } else if (plotNumber < 10) {
            // a is 5..9 and b is 20..69. Since a ≥ 5 and c ≤ 5, a / c is at least 1, so var1
            // strictly grows and the loop ends. Example a = 6, b = 20, c = 3, d = 2: 8, 10, 13,
            // 17, 22 in five passes, printing 10 + 22 = 32.
            int a = (int) (Math.random() * 5) + 5;
            int b = (int) (Math.random() * 50) + 20;
            int c = (int) (Math.random() * 4) + 2;
            int d = (int) (Math.random() * 4) + 2;
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = 0\n";
            code = code + "while (" + var1 + " < " + b + "):\n";
            code = code + "    " + var1 + " += " + var1 + " // " + c + "\n";
            code = code + "    " + var2 + " += " + d + "\n";
            code = code + "print(" + var2 + " + " + var1 + ")";
            int cIterations = 0;
            while (a < b) {
                a = a + a / c;
                cIterations += d;
            }
            //============   заполняем результатами
            quest = fillOptions(cIterations + a, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 11) {
            // Same growth loop, printing only the running total of d per pass.
            int a = (int) (Math.random() * 5) + 5;
            int b = (int) (Math.random() * 50) + 20;
            int c = (int) (Math.random() * 4) + 2;
            int d = (int) (Math.random() * 4) + 2;
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = 0\n";
            code = code + "while (" + var1 + " < " + b + "):\n";
            code = code + "    " + var1 + " += " + var1 + " // " + c + "\n";
            code = code + "    " + var2 + " += " + d + "\n";
            code = code + "print(" + var2 + ")";
            int cIterations = 0;
            while (a < b) {
                a = a + a / c;
                cIterations += d;
            }
            //============   заполняем результатами
            quest = fillOptions(cIterations, quest);
            resultExplain = describeVariable(var2);
        } else if (plotNumber < 12) {
            // Only var1 is kept; it shrinks by var1 // c until it is at most b. Example a = 30, b
            // = 9, c = 2: 15, then 8.
            int b = (int) (Math.random() * 5) + 5;
            int a = (int) (Math.random() * 50) + 20;
            int c = (int) (Math.random() * 4) + 2;
            code = var1 + " = " + a + "\n";
            code = code + "while (" + var1 + " > " + b + "):\n";
            code = code + "    " + var1 + " -= " + var1 + " // " + c + "\n";
            code = code + "print(" + var1 + ")";
            while (a > b) {
                a = a - a / c;
            }
            //============   заполняем результатами
            quest = fillOptions(a, quest);
            resultExplain = describeVariable(var1);
        } else if (plotNumber < 13) {
            // The growing counterpart. Example a = 5, b = 20, c = 2: 7, 10, 15, 22, so 22 is
            // printed.
            int a = (int) (Math.random() * 5) + 5;
            int b = (int) (Math.random() * 50) + 20;
            int c = (int) (Math.random() * 4) + 2;
            code = var1 + " = " + a + "\n";
            code = code + "while (" + var1 + " < " + b + "):\n";
            code = code + "    " + var1 + " += " + var1 + " // " + c + "\n";
            code = code + "print(" + var1 + ")";
            while (a < b) {
                a = a + a / c;
            }
            //============   заполняем результатами
            quest = fillOptions(a, quest);
            resultExplain = describeVariable(var1);
        } else if (plotNumber < 19) {
            // a is 1..5, b is a..a+4, c is 1..5 and d is 2..6. m is a multiple of 5 up to 20 plus
            // 2a, so m > a and the loop runs at least once. None of these draws can be 0, so each
            // while loop finishes on its first pass.
            int a = 0;
            int b = 0;
            int c = 0;
            int d = 0;
            int m = 0;
            while (a == 0) {
                a = randomInt(5) + 1;
            }
            while (b == 0) {
                b = randomInt(5) + a;
            }
            while (c == 0) {
                c = randomInt(5) + 1;
            }
            while (d == 0) {
                d = randomInt(5) + 2;
            }
            while (m == 0) {
                m = randomInt(5) * 5 + a * 2;
            }
            code = var1 + " = " + a + "\n";
            code = code + var2 + " = " + b + "\n";
            boolean notktoto = randomInt(4) >= 4;
            if (notktoto) {
                return quest;
            }
            code = code + "while (" + var1 + " < " + m + "):\n";
            // var2 is changed only by + or -, so no divisor is involved. Example a = 2, m = 9, c =
            // 3, b = 4, d = 2, "-": var1 goes 5, 8, 11 in three passes, and var2 = 4 - 6 = -2.
            int operatorInt = randomInt(2);
            code = code + "    " + var1 + " += " + c + "\n";
            code = code + "    " + var2 + " " + operators[operatorInt] + "= " + d + "\n";
            while (a < m) {
                a += c;
                b = operate(b, operatorInt, d);
            }
            if (randomInt(2) < 1) {
                code = code + "print(" + var1 + ")";
                quest = fillOptions(a, quest);
            } else {
                code = code + "print(" + var2 + ")";
                quest = fillOptions(b, quest);
            }
            resultExplain = pickQuestion();
        } else if (plotNumber < 27) {
            // loopType 0..3 picks <, >, <= or >=, each with a matching step direction.
            int loopType = randomInt(4);
            int a;
            if (loopType < 1) {
                // a is 2..5, b is a+1..a+20 and step is 1..b. The answer is the first value of the
                // sequence that is not below b. Example a = 3, b = 10, step 4: 7, 11, so 11.
                a = (int) (Math.random() * 4) + 2;
                int b = (int) (Math.random() * 20) + 1 + a;
                int step = (int) (Math.random() * b) + 1;
                code = var1 + " = " + a + "\n";
                code = code + "while (" + var1 + " < " + b + "):\n";
                code = code + "    " + var1 + " += " + step + "\n";
                code = code + "print(" + var1 + ")";
                while (a < b) {
                    a += step;
                }
            } else if (loopType < 2) {
                // a is 2..21, b is 1..a and step is 1..b. When b equals a, the loop body never
                // runs and a is printed unchanged. Example a = 15, b = 4, step 3: 12, 9, 6, 3, so
                // 3.
                a = (int) (Math.random() * 20) + 2;
                int b = (int) (Math.random() * a) + 1;
                int step = (int) (Math.random() * b) + 1;
                code = var1 + " = " + a + "\n";
                code = code + "while (" + var1 + " > " + b + "):\n";
                code = code + "    " + var1 + " -= " + step + "\n";
                code = code + "print(" + var1 + ")";
                while (a > b) {
                    a -= step;
                }
            } else if (loopType < 3) {
                // With <= the loop stops at the first value strictly above b. Example a = 3, b =
                // 11, step 4: 7, 11, 15, so 15.
                a = (int) (Math.random() * 4) + 2;
                int b = (int) (Math.random() * 20) + 1 + a;
                int step = (int) (Math.random() * b) + 1;
                code = var1 + " = " + a + "\n";
                code = code + "while (" + var1 + " <= " + b + "):\n";
                code = code + "    " + var1 + " += " + step + "\n";
                code = code + "print(" + var1 + ")";
                while (a <= b) {
                    a += step;
                }
            } else if (loopType < 4) {
                // With >= the loop stops at the first value below b, which may be 0 or negative.
                // Example a = 5, b = 2, step 2: 3, 1, so 1.
                a = (int) (Math.random() * 20) + 2;
                int b = (int) (Math.random() * a) + 1;
                int step = (int) (Math.random() * b) + 1;
                code = var1 + " = " + a + "\n";
                code = code + "while (" + var1 + " >= " + b + "):\n";
                code = code + "    " + var1 + " -= " + step + "\n";
                code = code + "print(" + var1 + ")";
                while (a >= b) {
                    a -= step;
                }
            } else {
                return quest;
            }
            //============   заполняем результатами
            quest = fillOptions(a, quest);
            resultExplain = pickQuestion();
        } else if (plotNumber < 37) {
            int arrayType1 = randomInt(2);
            if (arrayType1 < 0) {
                int m = (int) (Math.random() * 4) + 2;
                int a = (int) (Math.random() * 5) + m + 2;
                int n1 = (int) (Math.random() * (a - m)) + 1;
                int n2 = (int) (Math.random() * (a - m)) + 1;
                code = var1 + " = " + m + "\n";
                code = code + var2 + " = " + a + "\n";
                int b = (int) (Math.random() * n1 * 2 + 1) * n1 + a;
                code = code + "while (" + var2 + " < " + b + "):\n";
                code = code + "    " + var1 + " += " + n2 + "\n";
                code = code + "    " + var2 + " += " + n1 + "\n";

                while (a < b) {
                    a = a + n1;
                    m += n2;
                }
                int whatToPrint = randomInt(3);
                if (whatToPrint < 1) {
                    code = code + "print(" + var1 + ")";
                    quest = fillOptions(m, quest);
                } else if (whatToPrint < 2) {
                    code = code + "print(" + var2 + ")";
                    quest = fillOptions(a, quest);
                } else if (whatToPrint < 3) {
                    int operatorInt = pickOperator(5, a);
                    code = code + "print(" + var1 + " " + operators[operatorInt] + " " + var2 + ")";
                    //============   заполняем результатами
                    quest = fillOptions(operate(m, operatorInt, a), quest);
                } else {
                    return quest;
                }
                resultExplain = pickQuestion();
            } else if (arrayType1 < 2) {
                // m is 2..5, a is m+2..m+6, and n1 and n2 are 1..a-m. The multiplier k from
                // (int)(Math.random() * n1 * 2 + 1) is 1..2·n1, so b lies exactly k steps of n1
                // below a. The loop runs k times, leaving var2 equal to b and var1 = m + k·n2.
                // Example m = 3, a = 7, n1 = 2, n2 = 1, k = 3: b = 1, var2 goes 5, 3, 1, and var1
                // ends at 6.
                int m = (int) (Math.random() * 4) + 2;
                int a = (int) (Math.random() * 5) + m + 2;
                int n1 = (int) (Math.random() * (a - m)) + 1;
                int n2 = (int) (Math.random() * (a - m)) + 1;
                code = var1 + " = " + m + "\n";
                code = code + var2 + " = " + a + "\n";
                int b = a - (int) (Math.random() * n1 * 2 + 1) * n1;
                code = code + "while (" + var2 + " > " + b + "):\n";
                code = code + "    " + var1 + " += " + n2 + "\n";
                code = code + "    " + var2 + " -= " + n1 + "\n";

                while (a > b) {
                    a = a - n1;
                    m += n2;
                }
                // whatToPrint 0..2 prints var1, var2, or var1 op var2. The last two reuse a, which
                // the combined case overwrites with the expression's value before fillOptions.
                int whatToPrint = randomInt(3);
                if (whatToPrint < 1) {
                    code = code + "print(" + var1 + ")";
                    quest = fillOptions(m, quest);
                } else {
                    if (whatToPrint < 2) {
                        code = code + "print(" + var2 + ")";
                    } else if (whatToPrint < 3) {
                        // var2's final value b can be 0 or negative, so pickOperator redraws % and
                        // // when it is 0. Example: var1 6, var2 1 and "//" give 6.
                        int operatorInt = pickOperator(5, a);
                        code = code + "print(" + var1 + " " + operators[operatorInt] + " " + var2 + ")";
                        a = operate(m, operatorInt, a);
                    } else {
                        return quest;
                    }
                    //============   заполняем результатами
                    quest = fillOptions(a, quest);
                }
                resultExplain = pickQuestion();
            } else {
                return quest;
            }
        } else {
            return quest;
        }
        quest.setQuestion(resultExplain);
        quest.setCode(code);

        return quest;
    }
// ========================================================================================================
// ========================== Счетчики  цифр     ->>>>>>
// ========================================================================================================

    private Quest makeDigitTask() {
        Quest quest = new Quest();

        String resultExplain = context.getString(R.string.cat5);

        // Two distinct indices into the 15 letters below. The set has no i, keeping names apart
        // from the loop variable i used by several snippets.
        int variableA1 = 0;
        int variableA2 = 0;
        while (variableA1 == variableA2) {
            variableA1 = randomInt(15);
            variableA2 = randomInt(15);
        }

        char var1 = "abcdefghqrstuvw".charAt(variableA1);
        char var2 = "abcdefghqrstuvw".charAt(variableA2);

        // plotNumber is 0..16. 0 gives one conditional digit loop, 1..3 a digit loop with a stop
        // condition, 4 matching of two digits, 5..6 counting down or up with parity tests, and
        // 7..16 for loops over ranges. One pickQuestion prompt at the end serves them all.
        int plotNumber = (int) (Math.random() * 17);

        String code = "";

        // значения skipped генерируются, но в задаче не используются

        if (plotNumber < 1) {
            // n is 10..100, and m is 2..10 and distinct from k.
            int n = 0;
            while (n == 0) {
                n = (int) (Math.random() * 91) + 10;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            int k = 0;
            while (k == 0) {
                k = (int) (Math.random() * 25) + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 20) + 1 - 10) {
            }
            int m = 0;
            while (m == 0 || m == k) {
                m = (int) (Math.random() * 9) + 2;
            }

            // The two assignments come first, in either order. They do not depend on each other,
            // so the order has no effect on the result.
            if (randomInt(10) < 5) {
                code += var1 + " = " + n + "\n";
                code += var2 + " = " + 0 + "\n";
            } else {
                code += var2 + " = " + 0 + "\n";
                code += var1 + " = " + n + "\n";
            }
            code += "while (" + var1 + " > 0):\n";
            code += "    if (" + var1 + " % " + m + " > " + var2 + "):\n";
            int operatorInt = randomInt(2);
            code += "        " + var2 + " " + operators[operatorInt] + "= " + var1 + " % 10\n";
            // Both forms divide var1 by 10 with floor division, which Java n /= 10 matches while n
            // is positive.
            if (randomInt(10) < 5) {
                code += "    " + var1 + " = " + var1 + " // 10\n";
            } else {
                code += "    " + var1 + " //= 10\n";
            }
            code += "print(" + var2 + ")";
            // result mirrors var2 and may turn negative with "-"; each comparison uses its current
            // value. The digit loop goes from the last digit leftward. Example n = 57, m = 4, "+":
            // 57 % 4 = 1 > 0, so result is 7; then 5 % 4 = 1 is not above 7; n reaches 0 and 7 is
            // printed.
            int result = 0;
            while (n > 0) {
                if (n % m > result) {
                    result = operate(result, operatorInt, n % 10);
                }
                n /= 10;
            }
            quest = fillOptions(result, quest);
        } else if (plotNumber < 4) {
            // Both formulas give a six-digit n, 100000..999999. b is -50..49 but not 0, stopDigit
            // is 2..6, step is 1..25, and otherStep is -9..10 but not 0.
            int n = 0;
            while (n == 0) {
                if (plotNumber < 3) {
                    n = 100000 + (int) (Math.random() * 900000);
                } else {
                    n = (int) (Math.random() * 900000) + 100000;
                }
            }
            int b = 0;
            while (b == 0) {
                b = (int) (Math.random() * 100) - 50;
            }
            int stopDigit = 0;
            while (stopDigit == 0) {
                stopDigit = (int) (Math.random() * 5) + 2;
            }
            int step = 0;
            while (step == 0) {
                step = (int) (Math.random() * 25) + 1;
            }
            int otherStep = 0;
            while (otherStep == 0) {
                otherStep = (int) (Math.random() * 20) + 1 - 10;
            }
            for (int skipped = 0; skipped == 0 || skipped == step; skipped = (int) (Math.random() * 9) + 1) {
            }
            if (randomInt(10) < 5) {
                code += var1 + " = " + n + "\n";
                code += var2 + " = " + b + "\n";
            } else {
                code += var2 + " = " + b + "\n";
                code += var1 + " = " + n + "\n";
            }
            // 1: последняя цифра != stopDigit, нечетные; 2: != stopDigit, четные; 3: > stopDigit, четные
            String stopCondition = plotNumber < 3 ? " % 10 != " : " % 10 > ";
            String parityCondition = plotNumber < 2 ? " % 2 != 0):\n" : " % 2 == 0):\n";
            // "\\\n" in the Java literal is a backslash followed by a newline, a Python line
            // continuation that splits the while condition over two lines. The next line is
            // indented to align under it.
            if (randomInt(10) < 5) {
                code += "while (" + var1 + stopCondition + stopDigit + " and \\\n";
                code += "       " + var1 + " > 0):\n";
                code += "    if (" + var1 + parityCondition;
                int operatorInt = randomInt(2);
                code += "        " + var2 + " " + operators[operatorInt] + "= " + step + "\n";
                code += "    " + var1 + " //= 10\n";
                code += "print(" + var2 + ")";
                // The Java ternaries choose the same stop and parity tests as stopCondition and
                // parityCondition above, so both must be changed together. Example plot 1, n =
                // 123456, stopDigit 4, step 5, "+", b = 10: digit 6 is even, 5 is odd so b becomes
                // 15, and digit 4 stops the loop; 15 is printed.
                while ((plotNumber < 3 ? n % 10 != stopDigit : n % 10 > stopDigit) && n > 0) {
                    if (plotNumber < 2 ? n % 2 != 0 : n % 2 == 0) {
                        b = operate(b, operatorInt, step);
                    }
                    n /= 10;
                }
            } else {
                // Same loop with an else branch: digits that fail the parity test apply otherStep
                // with their own + or - operator.
                code += "while (" + var1 + stopCondition + stopDigit + " and \\\n";
                code += "       " + var1 + " > 0):\n";
                code += "    if (" + var1 + parityCondition;
                int operatorInt1 = randomInt(2);
                code += "        " + var2 + " " + operators[operatorInt1] + "= " + step + "\n";
                code += "    else:\n";
                int operatorInt2 = randomInt(2);
                code += "        " + var2 + " " + operators[operatorInt2] + "= " + otherStep + "\n";
                code += "    " + var1 + " //= 10\n";
                code += "print(" + var2 + ")";
                while ((plotNumber < 3 ? n % 10 != stopDigit : n % 10 > stopDigit) && n > 0) {
                    if (plotNumber < 2 ? n % 2 != 0 : n % 2 == 0) {
                        b = operate(b, operatorInt1, step);
                    } else {
                        b = operate(b, operatorInt2, otherStep);
                    }
                    n /= 10;
                }
            }
            quest = fillOptions(b, quest);
        } else if (plotNumber < 5) {
            // n has four digits, b is -50..49 but not 0, and k is 1..25. digit1 and digit2 are
            // distinct digits 1..9, so a 0 digit never matches. Example n = 2526, digits 2 and 6,
            // k = 3, "-", b = 1: 6 gives -2, 2 gives -5, 5 gives no change, and 2 gives -8.
            int n = 0;
            while (n == 0) {
                n = (int) (Math.random() * 9000) + 1000;
            }
            int b = 0;
            while (b == 0) {
                b = (int) (Math.random() * 100) - 50;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 15) + b + 1) {
            }
            int k = 0;
            while (k == 0) {
                k = (int) (Math.random() * 25) + 1;
            }
            int digit1 = 0;
            while (digit1 == 0) {
                digit1 = (int) (Math.random() * 9) + 1;
            }
            int digit2 = 0;
            while (digit2 == 0 || digit2 == digit1) {
                digit2 = (int) (Math.random() * 9) + 1;
            }
            if (randomInt(10) < 5) {
                code += var1 + " = " + n + "\n";
                code += var2 + " = " + b + "\n";
            } else {
                code += var2 + " = " + b + "\n";
                code += var1 + " = " + n + "\n";
            }
            code += "while (" + var1 + " > 0):\n";
            code += "    if (" + var1 + " % 10 == " + digit1 + " or \\\n";
            code += "        " + var1 + " % 10 == " + digit2 + "):\n";
            int operatorInt = randomInt(2);
            code += "        " + var2 + " " + operators[operatorInt] + "= " + k + "\n";
            code += "    " + var1 + " //= 10\n";
            code += "print(" + var2 + ")";
            while (n > 0) {
                int digit = n % 10;
                if (digit == digit1 || digit == digit2) {
                    b = operate(b, operatorInt, k);
                }
                n /= 10;
            }
            quest = fillOptions(b, quest);
        } else if (plotNumber < 7) {
            // a is 1..5 and b is a+1..a+10, so var1 % 10 is just var1.
            int a = 0;
            while (a == 0) {
                a = (int) (Math.random() * 5) + 1;
            }
            int b = 0;
            while (b == 0) {
                b = (int) (Math.random() * 10) + a + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 15) + b + 1) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 1) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 4) + 1) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 10) + 1) {
            }
            if (plotNumber < 6) {
                code = var2 + " = " + b + "\n";
                code += var1 + " = " + a + "\n";
                code += "while (" + var2 + " >= " + var1 + "):\n";
                code += "    if (" + var2 + " % 2 != 0):\n";
                code += "        " + var2 + " -= " + var1 + " % 10\n";
                code += "    " + var2 + " -= 1\n";
                // Inside the loop b ≥ a ≥ 1, so b is positive whenever its parity is tested, but
                // the loop can leave b at 0 or below. Example a = 3, b = 8: 7; then 7 is odd, so 4
                // and 3; then 3 is odd, so 0 and -1.
                while (b >= a) {
                    if (b % 2 != 0) {
                        b -= a % 10;
                    }
                    b--;
                }
                randomInt(3);
                // The printed expression has var2 on the right, so pickOperator gets b and avoids
                // % and // when b is 0. With the example above and "+", 3 + (-1) = 2.
                int operatorInt = pickOperator(5, b);
                code += "print(" + var1 + " " + operators[operatorInt] + " " + var2 + ")";
                quest = fillOptions(operate(a, operatorInt, b), quest);
            } else {
                code = var1 + " = " + a + "\n";
                code += var2 + " = " + b + "\n";
                code += "while (" + var1 + " < " + var2 + "):\n";
                code += "    if (" + var1 + " % 2 != 0):\n";
                code += "        " + var1 + " += " + var2 + " % 10\n";
                code += "    " + var1 + " += 1\n";
                code += "print(" + var1 + ")";
                // var1 climbs to at least var2, and odd values also jump by var2's last digit.
                // Example a = 3, b = 12: after each pass var1 is 6, 7, 10, 11, 14, so 14 is
                // printed.
                while (a < b) {
                    if (a % 2 != 0) {
                        a += b % 10;
                    }
                    a++;
                }
                quest = fillOptions(a, quest);
            }
        } else if (plotNumber < 8) {
            // x is 1..20, start is 1..5, end is start+1..start+15, step is 1..5 and div is 1..4.
            // The range is never empty since end > start. Example x = 10, range(2, 9, 3), div 2,
            // "-": i = 2 and 8 qualify, giving 6.
            int x = 0;
            while (x == 0) {
                x = (int) (Math.random() * 20) + 1;
            }
            int start = 0;
            while (start == 0) {
                start = (int) (Math.random() * 5) + 1;
            }
            int end = 0;
            while (end == 0) {
                end = (int) (Math.random() * 15) + start + 1;
            }
            int step = 0;
            while (step == 0) {
                step = (int) (Math.random() * 5) + 1;
            }
            int div = 0;
            while (div == 0) {
                div = (int) (Math.random() * 4) + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 10) + 1) {
            }
            code = var1 + " = " + x + "\n";
            code += "for i in range(" + start + ", " + end + ", " + step + "):\n";
            code += "    if (i % " + div + " == 0):\n";
            int operatorInt = randomInt(2);
            code += "        " + var1 + " " + operators[operatorInt] + "= " + div + "\n";
            code += "print(" + var1 + ")";
            for (int i = start; i < end; i += step) {
                if (i % div == 0) {
                    x = operate(x, operatorInt, div);
                }
            }
            quest = fillOptions(x, quest);
        } else if (plotNumber < 9) {
            // x is -3..4 but not 0, start is 1..5, end is start+1..start+5, step is 2..6 and div
            // is 2..6. The else line var1 op var1 gives 2·x for "+" and 0 for "-", and 0 then
            // passes the % test in both languages. Example x = 3, range(1, 6, 2), div 3, "+" for
            // both: 4, 8, 16.
            int x = 0;
            while (x == 0) {
                x = (int) (Math.random() * 8) - 4 + 1;
            }
            int start = 0;
            while (start == 0) {
                start = (int) (Math.random() * 5) + 1;
            }
            int end = 0;
            while (end == 0) {
                end = (int) (Math.random() * 5) + start + 1;
            }
            int step = 0;
            while (step == 0) {
                step = (int) (Math.random() * 5) + 2;
            }
            int div = 0;
            while (div == 0) {
                div = (int) (Math.random() * 5) + 2;
            }
            code = var1 + " = " + x + "\n";
            code += "for i in range(" + start + ", " + end + ", " + step + "):\n";
            code += "    if (" + var1 + " % " + div + " == 0):\n";
            int operatorInt1 = randomInt(2);
            code += "        " + var1 + " " + operators[operatorInt1] + "= i\n";
            int operatorInt2 = randomInt(2);
            code += "    else:\n";
            code += "        " + var1 + " = " + var1 + " " + operators[operatorInt2] + " " + var1 + "\n";
            code += "print(" + var1 + ")";
            for (int i = start; i < end; i += step) {
                if (x % div == 0) {
                    x = operate(x, operatorInt1, i);
                } else {
                    x = operate(x, operatorInt2, x);
                }
            }
            quest = fillOptions(x, quest);
        } else if (plotNumber < 13) {
            // x is -3..4 but not 0, y is 1..5, start is 1..5, end is start+1..start+3 and div is
            // 1..3. Plots 9 and 10 test var2 and change var1, while plots 11 and 12 test var1 and
            // change var2. Within each pair, the lower number prints var2 and the higher prints
            // var1.
            int x = 0;
            while (x == 0) {
                x = (int) (Math.random() * 8) - 4 + 1;
            }
            int y = 0;
            while (y == 0) {
                y = (int) (Math.random() * 5) + 1;
            }
            int start = 0;
            while (start == 0) {
                start = (int) (Math.random() * 5) + 1;
            }
            int end = 0;
            while (end == 0) {
                end = (int) (Math.random() * 3) + 1 + start;
            }
            int div = randomInt(3) + 1;
            code = var1 + " = " + x + "\n";
            code += var2 + " = " + y + "\n";
            code += "for i in range(" + start + ", " + end + "):\n";
            int operatorInt1 = randomInt(2);
            int operatorInt2 = randomInt(2);
            code += "    " + var1 + " " + operators[operatorInt1] + "= i\n";
            if (plotNumber < 11) {
                // проверяется var2, изменяется var1
                code += "    if (" + var2 + " % " + div + " == 0):\n";
                code += "        " + var1 + " " + operators[operatorInt2] + "= " + div + "\n";
                code += "print(" + (plotNumber < 10 ? var2 : var1) + ")";
                // var2 is not changed in this loop, so the var2 printed by plot 9 is its starting
                // value y.
                for (int i = start; i < end; i++) {
                    x = operate(x, operatorInt1, i);
                    if (y % div == 0) {
                        x = operate(x, operatorInt2, div);
                    }
                }
                quest = fillOptions(plotNumber < 10 ? y : x, quest);
            } else {
                // проверяется var1, изменяется var2
                code += "    if (" + var1 + " % " + div + " == 0):\n";
                code += "        " + var2 + " " + operators[operatorInt2] + "= " + div + "\n";
                code += "print(" + (plotNumber < 12 ? var2 : var1) + ")";
                // The test reads var1 after this iteration's update, following the Python line
                // order. Example x = 2, y = 3, range(2, 4), div 2, "+" then "-": 4 passes the
                // test, so y becomes 1; 7 does not; var2 prints 1.
                for (int i = start; i < end; i++) {
                    x = operate(x, operatorInt1, i);
                    if (x % div == 0) {
                        y = operate(y, operatorInt2, div);
                    }
                }
                quest = fillOptions(plotNumber < 12 ? y : x, quest);
            }
        } else if (plotNumber < 15) {
            // x is -3..4 but not 0, and y, count and div are 1..5. The test uses var1 before this
            // pass's update, and the update uses var2 after any increment. Example x = 2, y = 1,
            // count 2, div 2, "+": y = 2, x = 4; then y = 3, x = 7.
            int x = 0;
            while (x == 0) {
                x = (int) (Math.random() * 8) - 4 + 1;
            }
            int y = 0;
            while (y == 0) {
                y = (int) (Math.random() * 5) + 1;
            }
            int count = 0;
            while (count == 0) {
                count = (int) (Math.random() * 5) + 1;
            }
            int div = 0;
            while (div == 0) {
                div = (int) (Math.random() * 5) + 1;
            }
            if (plotNumber >= 14) {
                for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 1) {
                }
            }
            code = var1 + " = " + x + "\n";
            code += var2 + " = " + y + "\n";
            code += "for i in range(" + count + "):\n";
            code += "    if (" + var1 + " % " + div + " == 0):\n";
            code += "        " + var2 + " += 1\n";
            int operatorInt = randomInt(2);
            code += "    " + var1 + " " + operators[operatorInt] + "= " + var2 + "\n";
            code += "print(" + (plotNumber < 14 ? var2 : var1) + ")";
            for (int i = 0; i < count; i++) {
                if (x % div == 0) {
                    y++;
                }
                x = operate(x, operatorInt, y);
            }
            quest = fillOptions(plotNumber < 14 ? y : x, quest);
        } else if (plotNumber < 17) {
            // Here var1 is updated first and then tested. Plot 15 prints var1, whose value does
            // not depend on var2; plot 16 prints var2, counted by the test. Example x = 1, value
            // 2, div 3, count 3, "+": x goes 3, 5, 7, and only 3 is divisible, so var2 grows by 1.
            int x = 0;
            while (x == 0) {
                x = (int) (Math.random() * 8) - 4 + 1;
            }
            int y = 0;
            while (y == 0) {
                y = (int) (Math.random() * 5) + 1;
            }
            int count = 0;
            while (count == 0) {
                count = (int) (Math.random() * 5) + 1;
            }
            int div = 0;
            while (div == 0) {
                div = (int) (Math.random() * 5) + 1;
            }
            int value = 0;
            while (value == 0) {
                value = (int) (Math.random() * 5) + 1;
            }
            code = var1 + " = " + x + "\n";
            code += var2 + " = " + y + "\n";
            code += "for i in range(" + count + "):\n";
            int operatorInt = randomInt(2);
            code += "    " + var1 + " " + operators[operatorInt] + "= " + value + "\n";
            code += "    if (" + var1 + " % " + div + " == 0):\n";
            code += "        " + var2 + " += 1\n";
            if (plotNumber < 16) {
                code += "print(" + var1 + ")";
                for (int i = 0; i < count; i++) {
                    x = operate(x, operatorInt, value);
                    int remainder = x % div;
                }
                quest = fillOptions(x, quest);
            } else {
                code += "print(" + var2 + ")";
                for (int i = 0; i < count; i++) {
                    x = operate(x, operatorInt, value);
                    if (x % div == 0) {
                        y++;
                    }
                }
                quest = fillOptions(y, quest);
            }
        } else {
            return quest;
        }
        // All digit tasks end in print, so one pickQuestion prompt is set for every branch.
        resultExplain = pickQuestion();
        quest.setQuestion(resultExplain);
        quest.setCode(code);
        return quest;
    }


    // ========================== Массивы
    // ========================================================================================================


    private Quest makeArrayTask() {
        Quest quest = new Quest();

        String resultExplain = context.getString(R.string.cat6);

        // Three distinct indices into the 24 letters below, which leave out i and j. var3 is
        // needed only by the counting snippet.
        int variableA1 = 0;
        int variableA2 = 0;
        int variableA3 = 0;
        while (variableA1 == variableA2 || variableA2 == variableA3 || variableA1 == variableA3) {
            variableA1 = randomInt(24);
            variableA2 = randomInt(24);
            variableA3 = randomInt(24);
        }

        char var1 = "abcdefghklmnopqrstuvwxyz".charAt(variableA1);
        char var2 = "abcdefghklmnopqrstuvwxyz".charAt(variableA2);
        char var3 = "abcdefghklmnopqrstuvwxyz".charAt(variableA3);

        String code = "";

        // plotNumber is 0..20. 0 gives telescoping differences, 1..2 repeated accumulation, 3..4
        // mirrored replacement and 5 a descent check. 6..11 give in-place passes, 12..18
        // conditional updates, and 19..20 counting against a chosen element.
        int plotNumber = (int) (Math.random() * 21);

        // значения skipped генерируются, но в задаче не используются

        if (plotNumber < 1) {
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            int div = 0;
            while (div == 0) {
                div = (int) (Math.random() * 3) + 2;
            }
            int k = 0;
            while (k == 0) {
                k = (int) (Math.random() * 25) + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 20) + 1 - 10) {
            }
            for (int skipped = 0; skipped == 0 || skipped == k; skipped = (int) (Math.random() * 9) + 2) {
            }
            // The array has length 5..7 and values 0..9. arrayToString ends with a newline, so the
            // next line is appended directly after it.
            int[] array = randomArray(5, 8, 0, 10);
            String arrayCode = arrayToString(array);
            int indexSearchNum = randomInt(array.length / 2);
            int endIndex = array.length / 2;

            code = var1 + " = " + arrayCode;
            code = code + var2 + " = " + 0 + "\n";
            code = code + "for i in range(len(" + var1 + ") - 2):\n";
            code = code + "    " + var2 + " += " + var1 + "[i] - " + var1 + "[i + 2]\n";
            int ans = 0;
            if (randomInt(10) < 5) {
                code = code + "print(" + var2 + ")";
                // The sum telescopes to a[0] + a[1] - a[n-2] - a[n-1]. Example [4, 1, 7, 3, 2]:
                // -3, -2 and 5, total 0.
                for (int i = 0; i < array.length - 2; i++) {
                    ans = ans + array[i] - array[i + 2];
                }
            } else {
                // The if is indented under the for, so it runs on each pass after the addition.
                // Math.floorDiv matches Python // for a negative running total, and an element 0
                // counts as divisible. Example [4, 1, 7, 3, 2], div 2: -3, which floorDiv turns
                // into -2, then -4, then 1.
                code = code + "    if (" + var1 + "[i] % " + div + " == 0):\n";
                code = code + "        " + var2 + " = " + var2 + " // " + div + "\n";
                code = code + "print(" + var2 + ")";
                for (int i = 0; i < array.length - 2; i++) {
                    ans = ans + array[i] - array[i + 2];
                    if (array[i] % div == 0) {
                        ans = Math.floorDiv(ans, div);
                    }
                }
            }
            quest = fillOptions(ans, quest);
        } else if (plotNumber < 3) {
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 3) + 2) {
            }
            int k = 0;
            while (k == 0) {
                k = (int) (Math.random() * 25) + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 20) + 1 - 10) {
            }
            for (int skipped = 0; skipped == 0 || skipped == k; skipped = (int) (Math.random() * 9) + 2) {
            }
            // Length is 3..6 and values are 0..5. startIndex is 0..len/2-1, so len/2 + startIndex
            // is at most len - 1 and stays in bounds.
            int[] array = randomArray(3, 7, 0, 6);
            String arrayCode = arrayToString(array);
            int startIndex = randomInt(array.length / 2);
            code = var1 + " = " + arrayCode;
            code = code + var2 + " = " + 0 + "\n";
            code = code + "for i in range(len(" + var1 + ")):\n";
            int operatorInt = randomInt(2);
            int n = 0;
            // Plot 1 adds or subtracts the same element len times, giving ±len·a[endIndex]; for
            // example len 4, element 5 and "-" give -20. Plot 2 gives the sum of all elements or
            // its negation.
            if (plotNumber < 2) {
                int endIndex = array.length / 2 + startIndex;
                code = code + "    " + var2 + " " + operators[operatorInt] + "= " + var1 + "[" + endIndex + "]\n";
                code = code + "print(" + var2 + ")";
                for (int i = 0; i < array.length; i++) {
                    n = operate(n, operatorInt, array[endIndex]);
                }
            } else {
                int endIndex = array.length / 2;
                code = code + "    " + var2 + " " + operators[operatorInt] + "= " + var1 + "[i]\n";
                code = code + "print(" + var2 + ")";
                for (int i = 0; i < array.length; i++) {
                    n = operate(n, operatorInt, array[i]);
                }
            }
            quest = fillOptions(n, quest);
        } else if (plotNumber < 5) {
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            int div = 0;
            while (div == 0) {
                div = (int) (Math.random() * 3) + 2;
            }
            int k = 0;
            while (k == 0) {
                k = (int) (Math.random() * 25) + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 20) + 1 - 10) {
            }
            for (int skipped = 0; skipped == 0 || skipped == k; skipped = (int) (Math.random() * 9) + 2) {
            }
            // Length is 3..9 and values are 2..9, so div 2..4 can meet both divisible and
            // non-divisible elements. endIndex stays in bounds for the same reason as above.
            int[] array = randomArray(3, 10, 2, 10);
            String arrayCode = arrayToString(array);
            int startIndex = randomInt(array.length / 2);
            int endIndex = array.length / 2 + startIndex;
            code = var1 + " = " + arrayCode;
            code = code + var2 + " = " + 0 + "\n";
            code = code + "while (" + var2 + " < len(" + var1 + ")):\n";
            if (plotNumber < 4) {
                code = code + "    if (" + var1 + "[" + var2 + "] % " + div + " != 0):\n";
            } else {
                code = code + "    if (" + var1 + "[" + var2 + "] % " + div + " == 0):\n";
            }
            code = code + "        " + var1 + "[" + var2 + "] = " + var1 + "[len(" + var1 + ") - 1 - " + var2 + "] + 1\n";
            code = code + "    " + var2 + " += 1\n";
            code = code + "print(" + var1 + "[" + endIndex + "])";
            // Updates happen in place and in index order, so past the middle an element may copy a
            // mirror that was already replaced. Example plot 4, div 2, [4, 5, 6]: a[0] = 7, 5 is
            // kept, and a[2] = 7 + 1 = 8; a[1] = 5 is printed.
            for (int i = 0; i < array.length; i++) {
                if (plotNumber < 4 ? array[i] % div != 0 : array[i] % div == 0) {
                    array[i] = array[array.length - 1 - i] + 1;
                }
            }
            quest = fillOptions(array[endIndex], quest);
        } else if (plotNumber < 6) {
            // Length is 5..11 and values are 0..9. Only a[0] is ever written and a[len-1] never
            // is, so the first element ends equal to the last one if any descent appears, and the
            // last element prints unchanged. Example [3, 1, 4, 1, 5]: 3 > 1, so a[0] becomes 5.
            int[] array = randomArray(5, 12, 0, 10);
            String arrayCode = arrayToString(array);
            code = var1 + " = " + arrayCode;
            code = code + "for i in range(len(" + var1 + ") - 1):\n";
            code = code + "    if (" + var1 + "[i] > " + var1 + "[i + 1]):\n";
            code = code + "        " + var1 + "[0] = " + var1 + "[len(" + var1 + ") - 1]\n";
            int ans = 0;
            if (randomInt(2) < 1) {
                code = code + "print(" + var1 + "[0])";
                for (int i = 0; i < array.length - 1; i++) {
                    if (array[i] > array[i + 1]) {
                        array[0] = array[array.length - 1];
                    }
                }
                ans = array[0];
            } else {
                // The last index is written into the Python text as a literal number.
                code += "print(" + var1 + "[" + (array.length - 1) + "])";
                for (int i = 0; i < array.length - 1; i++) {
                    if (array[i] > array[i + 1]) {
                        array[0] = array[array.length - 1];
                    }
                }
                ans = array[array.length - 1];
            }
            quest = fillOptions(ans, quest);
        } else if (plotNumber < 12) {
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 10) + 10) {
            }
            int k = 0;
            while (k == 0) {
                k = (int) (Math.random() * 25) + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 20) + 1 - 10) {
            }
            for (int skipped = 0; skipped == 0 || skipped == k; skipped = (int) (Math.random() * 9) + 2) {
            }
            int[] array;
            // Plots 6..8 use values 0..4, plots 9..11 use values 5..14, and the length is 5..9.
            if (plotNumber < 9) {
                array = randomArray(5, 10, 0, 5);
            } else {
                array = randomArray(5, 10, 5, 15);
            }
            String arrayCode = arrayToString(array);
            int startIndex = randomInt(array.length / 2);
            int endIndex = array.length / 2 + startIndex;
            code = var1 + " = " + arrayCode;
            // Plot 6: each element becomes itself op the running total, which already includes
            // that element. Example [1, 2, 3, 0, 4] with "+": totals 1, 3 and 6 turn the first
            // three elements into 2, 5 and 9.
            if (plotNumber < 7) {
                code = code + var2 + " = 0\n";
                code = code + "for i in range(len(" + var1 + ")):\n";
                int operatorInt = randomInt(2);
                code = code + "    " + var2 + " = " + var2 + " + " + var1 + "[i]\n";
                code = code + "    " + var1 + "[i] = " + var1 + "[i] " + operators[operatorInt] + " " + var2 + "\n";
                code = code + "print(" + var1 + "[" + endIndex + "])";
                int sum = 0;
                for (int i = 0; i < array.length; i++) {
                    sum += array[i];
                    array[i] = operate(array[i], operatorInt, sum);
                }
            } else if (plotNumber < 9) {
                // Plot 7 uses >= and plot 8 uses <. a[i-1] may already have been updated, so
                // successive matches build a chain of sums. Example: plot 7 turns [1, 2, 0, 3, 3]
                // into [1, 3, 0, 3, 6].
                String compare = plotNumber < 8 ? " >= " : " < ";
                code = code + "for i in range(1, len(" + var1 + ")):\n";
                code = code + "    if (" + var1 + "[i]" + compare + var1 + "[i - 1]):\n";
                code = code + "        " + var1 + "[i] = " + var1 + "[i - 1] + " + var1 + "[i]\n";
                code = code + "print(" + var1 + "[" + endIndex + "])";
                for (int i = 1; i < array.length; i++) {
                    if (plotNumber < 8 ? array[i] >= array[i - 1] : array[i] < array[i - 1]) {
                        array[i] = array[i - 1] + array[i];
                    }
                }
            } else {
                // Plots 9, 10 and 11 swap neighbours on !=, > and <, in one left-to-right pass
                // with var2 as the Python temporary. Under < the pass carries the largest value to
                // the end, turning [7, 5, 9, 6, 8] into [5, 7, 6, 8, 9]; under > it carries the
                // smallest.
                String compare = plotNumber < 10 ? " != " : plotNumber < 11 ? " > " : " < ";
                code = code + "for i in range(1, len(" + var1 + ")):\n";
                code = code + "    if (" + var1 + "[i]" + compare + var1 + "[i - 1]):\n";
                code = code + "        " + var2 + " = " + var1 + "[i]\n";
                code = code + "        " + var1 + "[i] = " + var1 + "[i - 1]\n";
                code = code + "        " + var1 + "[i - 1] = " + var2 + "\n";
                code = code + "print(" + var1 + "[" + endIndex + "])";
                for (int i = 1; i < array.length; i++) {
                    boolean swap;
                    if (plotNumber < 10) {
                        swap = array[i] != array[i - 1];
                    } else if (plotNumber < 11) {
                        swap = array[i] > array[i - 1];
                    } else {
                        swap = array[i] < array[i - 1];
                    }
                    if (swap) {
                        int c = array[i];
                        array[i] = array[i - 1];
                        array[i - 1] = c;
                    }
                }
            }
            quest = fillOptions(array[endIndex], quest);
        } else if (plotNumber < 19) {
            // step is 2..6, so any of the five operators can be applied to var2 without a zero
            // divisor; d is 10..19.
            int step = 0;
            while (step == 0) {
                step = (int) (Math.random() * 5) + 2;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 5) + 2) {
            }
            int d = 0;
            while (d == 0) {
                d = (int) (Math.random() * 10) + 10;
            }
            int k = 0;
            while (k == 0) {
                k = (int) (Math.random() * 25) + 1;
            }
            for (int skipped = 0; skipped == 0; skipped = (int) (Math.random() * 20) + 1 - 10) {
            }
            for (int skipped = 0; skipped == 0 || skipped == k; skipped = (int) (Math.random() * 9) + 2) {
            }
            int[] array;
            String condition;
            // Each condition string starts with an index bracket because it is appended right
            // after the list name. The Java test chosen below for the same plotNumber must be kept
            // identical to it.
            if (plotNumber < 13) {
                array = randomArray(4, 8, 2, 5);
                condition = "[0] < " + var1 + "[i]";
            } else if (plotNumber < 14) {
                array = randomArray(3, 7, 1, 7);
                condition = "[0] > " + var1 + "[i]";
            } else if (plotNumber < 15) {
                array = randomArray(3, 7, 2, 4);
                condition = "[0] < " + var1 + "[i]";
            } else if (plotNumber < 16) {
                array = randomArray(3, 7, 3, 12);
                condition = "[i + 1] < " + var1 + "[i]";
            } else if (plotNumber < 17) {
                array = randomArray(3, 7, 4, 9);
                condition = "[i + 1] > " + var1 + "[i]";
            } else if (plotNumber < 18) {
                array = randomArray(5, 8, 11, 19);
                condition = "[i] > " + var1 + "[i + 1]";
            } else {
                array = randomArray(3, 7, 10, 50);
                condition = "[i] < " + var1 + "[i + 1]";
            }
            String arrayCode = arrayToString(array);
            code = var1 + " = " + arrayCode;
            code = code + var2 + " = " + d + "\n";
            code = code + "for i in range(len(" + var1 + ") - 1):\n";
            code = code + "    if (" + var1 + condition + "):\n";
            // randomInt(5) allows % and //, and operate still gives Python's results when d turns
            // negative. The loop stops at len - 2, so i + 1 is in range, and for the a[0] tests
            // the last element is never compared. Example plot 12, [3, 2, 4, 4], d 10, step 3,
            // "*": only i = 2 matches, giving 30.
            int operatorInt = randomInt(5);
            code = code + "        " + var2 + " " + operators[operatorInt] + "= " + step + "\n";
            code = code + "print(" + var2 + ")";
            for (int i = 0; i < array.length - 1; i++) {
                boolean matches;
                if (plotNumber < 13) {
                    matches = array[0] < array[i];
                } else if (plotNumber < 14) {
                    matches = array[0] > array[i];
                } else if (plotNumber < 15) {
                    matches = array[0] < array[i];
                } else if (plotNumber < 16) {
                    matches = array[i + 1] < array[i];
                } else if (plotNumber < 17) {
                    matches = array[i + 1] > array[i];
                } else if (plotNumber < 18) {
                    matches = array[i] > array[i + 1];
                } else {
                    matches = array[i] < array[i + 1];
                }
                if (matches) {
                    d = operate(d, operatorInt, step);
                }
            }
            quest = fillOptions(d, quest);
        } else if (plotNumber < 21) {
            // Length is 3..6 and values are 10..49. The search value is one of the elements, so
            // plot 20's >= test always matches at least that element. "for i in" walks the values,
            // matching the Java loop over array[i].
            int[] array = randomArray(3, 7, 10, 50);
            String arrayCode = arrayToString(array);
            int indexSearchNum = randomInt(array.length);
            int numSearch = array[indexSearchNum];
            code = var1 + " = " + arrayCode;
            code = code + var2 + " = " + numSearch + "\n";
            code = code + var3 + " = 0\n";
            code = code + "for i in " + var1 + ":\n";
            if (plotNumber < 20) {
                code = code + "    if (i < " + var2 + "):\n";
            } else {
                code = code + "    if (i >= " + var2 + "):\n";
            }
            int operatorInt = randomInt(2);
            code = code + "        " + var3 + " " + operators[operatorInt] + "= 1\n";
            code = code + "print(" + var3 + ")";
            int which = 0;
            for (int i = 0; i < array.length; i++) {
                if (plotNumber < 20 ? array[i] < numSearch : array[i] >= numSearch) {
                    // Each match adds or subtracts 1. Example [12, 30, 25] with search value 25
                    // and "+": plot 19 counts 12, giving 1, while plot 20 counts 30 and 25, giving
                    // 2.
                    which = operate(which, operatorInt, 1);
                }
            }
            //============   заполняем результатами
            quest = fillOptions(which, quest);
        } else {
            return quest;
        }
        resultExplain = pickQuestion();
        quest.setQuestion(resultExplain);
        quest.setCode(code);
        return quest;
    }

    // ========================== генератор случайных массивов

    public int[] randomArray(int m, int k, int from, int till) {
        // Length is m..k-1 and values are from..till-1, both via randomInt. k equal to m gives
        // length m, and till equal to from makes every element equal to from. Example:
        // randomArray(3, 7, 10, 50) gives 3 to 6 values in 10..49.
        int array_len = randomInt(k - m) + m;
        int[] array = new int[array_len];
        for (int i = 0; i < array_len; i++) {
            array[i] = randomInt(till - from) + from;
        }
        return array;
    }

    /**
     * When both operands are positive, pickOperator's redraw never fires, so any of the five
     * operators can result; otherwise only +, - or * can. Callers pass operands in operate's
     * order, so % and // appear only with a positive dividend and divisor.
     */
    public int pickSafeOperator(int a, int b) {

        if (a > 0 && b > 0) {
            return pickOperator(5, a);
        } else {
            return randomInt(3);
        }
    }

    /**
     * Builds a Python list literal with ", " between items and a trailing newline. For example,
     * {3, 0, 7} gives "[3, 0, 7]\n", and an empty array gives "[]\n".
     */
    public String arrayToString(int[] array) {
        String arrcode = "[";
        for (int i = 0; i < array.length; i++) {
            if (i < array.length - 1) {
                arrcode += array[i] + ", ";
            } else {
                arrcode += array[i];
            }
        }
        arrcode += "]\n";
        return arrcode;
    }
}
