/*
 * Builds random multiple-choice quiz items: each shows a short Python-style code listing, computes
 * what that listing prints by doing the same arithmetic in Java, and offers four numeric options.
 * randomQuest is the entry point. For variant 0 it picks one of six simple assignment patterns;
 * for any other variant it hands off to createAdvancedQuestion, which picks from 0 to 51 and
 * splits that range over patterns with functions, loops and lists. Every pattern draws distinct
 * one-letter names from a shared 19-letter pool, appends lines to codeStr, and gets the expected
 * output from applyOperator or the small mirror helpers near the end. The answer then goes to
 * fillChoices or fillChoicesWithSteps, which write shuffled options and rightAnswer into the Quest
 * held in the question field before the text and code are set.
 */
package app.jalvora;

import android.content.Context;

import com.zenvitra.consolegameslv02.R;

import app.factory.Quest;

/**
 * All randomness comes from Math.random, so two calls with the same variant give different
 * questions. The generator keeps one Quest in a public field and overwrites it on each call, so a
 * caller that keeps a reference and then asks for another question will still see the old object.
 */
public class QuestionGenerator
{
    /**
     * Holds the Quest built by the latest call. Every randomQuest call replaces it with a new
     * instance and returns that same object.
     */
    public Quest question;
    /**
     * Fixed at construction from questCat. randomQuest and every helper switch on it, but only 0
     * versus non-zero changes which question family randomQuest builds.
     */
    public final int variant;
    /**
     * Index order matters to the rest of the class: index 0 is "+", 1 is "-", 2 is "*", 3 is "%"
     * and 4 is "//". randomOperatorIndex treats 3 and 4 as the division-type operators, and one
     * advanced pattern uses randomInt(2) to get only "+" or "-".
     */
    public String[] operators;
    /**
     * Used only to resolve string resources for the question texts, so it must stay valid for as
     * long as the generator produces questions.
     */
    public final Context context;

    /**
     * questCat 0 selects the basic question set. Any other value makes randomQuest delegate to
     * the advanced set.
     */
    public QuestionGenerator(Context context, int questCat) {
        this.variant = questCat;

        // Both branches install the same five operators, so code that indexes operators works the
        // same way for every variant.
        switch (questCat) {
            case 0:
                operators = new String[]{"+", "-", "*", "%", "//"};
                break;
            default:
                operators = new String[]{"+", "-", "*", "%", "//"};
        }
        this.context = context;
    }

    /**
     * Returns a freshly allocated Quest that is also stored in question. Variant 0 builds one of
     * six simple patterns inline. Any other variant returns createAdvancedQuestion's result.
     */
    public Quest randomQuest() {
        switch (variant) {
            case 0:
                question = new Quest();
                context.getString(R.string.cat0);

                int char_number1 = 0;
                int char_number2 = 0;
                int char_number3 = 0;

                // The three indexes start equal at zero, so the loop always runs at least once and
                // exits only when all three differ. This gives three distinct variable names in
                // the listing.
                while (char_number1 == char_number2 || char_number2 == char_number3 || char_number1 == char_number3) {
                    char_number1 = randomInt(19);
                    char_number2 = randomInt(19);
                    char_number3 = randomInt(19);
                }

                // The pool has 19 characters, which matches randomInt(19) giving indexes 0 to 18,
                // so charAt can never go out of range.
                char char_name1 = "abcdehklmnopqrstuvw".charAt(char_number1);
                char char_name2 = "abcdehklmnopqrstuvw".charAt(char_number2);
                char char_name3 = "abcdehklmnopqrstuvw".charAt(char_number3);

                // typeOfQuest is 0 to 5. Values 0 and 1 both land in the first branch, so a single
                // compound assignment comes up about a third of the time.
                int typeOfQuest = (int) (6 * Math.random());
                if (typeOfQuest < 2) { // вопросы на + -  * и %=
                    // Both operands are in 1..10. Because second_n is never zero, the division
                    // operators are always allowed for it.
                    int first_n = (int) (10 * Math.random()) + 1;
                    int second_n = (int) (10 * Math.random()) + 1;

                    int summand = second_n;
                    String codeStr = "";
                    codeStr = codeStr + char_name1 + " = " + first_n + "\n";
                    // randomOperatorIndex only retries when the right-hand side is zero, so here
                    // it returns any of the five operators on the first draw.
                    int operator_number = randomOperatorIndex(5, second_n);
                    codeStr = codeStr + char_name1 + " " + operators[operator_number] + "= " + second_n + "\n";
                    // Example: first_n 7, operator index 4 ("//") and second_n 3 print 7 // 3 = 2.
                    // With index 3 ("%") the result is Python's 7 % 3 = 1.
                    int result = applyOperator(first_n, operator_number, summand);
                    codeStr = codeStr + "print(" + char_name1 + ")";

                    // fillChoices fills the options and rightAnswer on the same Quest it is given
                    // and returns it, so the reassignment keeps question pointing at that object.
                    question = fillChoices(result, question);
                    question.questionText = randomQuestionText();
                    question.code = codeStr;
                } else if (typeOfQuest < 3) { // две переменные меняются друг через друга
                    int first_n = (int) (10 * Math.random()) + 1;
                    int second_n = (int) (10 * Math.random()) + 1;

                    String codeStr = "";
                    codeStr = codeStr + char_name1 + " = " + first_n + "\n";
                    codeStr = codeStr + char_name2 + " = " + second_n + "\n";
                    // The first update is name1 op= name2 with second_n as the right side, and
                    // second_n is in 1..10.
                    int operator_number = randomOperatorIndex(5, second_n);
                    codeStr = codeStr + char_name1 + " " + operators[operator_number] + "= " + char_name2 + "\n";
                    int result = applyOperator(first_n, operator_number, second_n);
                    // The second operator's right side is the updated first variable, which can be
                    // zero (for example 3 % 3). Passing result makes randomOperatorIndex avoid "%"
                    // and "//" in that case, so the listing never divides by zero.
                    operator_number = randomOperatorIndex(5, result);
                    codeStr = codeStr + char_name2 + " " + operators[operator_number] + "= " + char_name1 + "\n";
                    // Order matches the listing: name1 has already changed, so name2 is combined
                    // with result and not with first_n. Example: a = 7, b = 3, a //= b gives 2,
                    // then b -= a gives 1.
                    int secondResult = applyOperator(second_n, operator_number, result);

                    // randomInt(2) is 0 or 1, so each variable is printed about half the time. The
                    // second case uses the named-variable question text.
                    int to_print = randomInt(2);
                    if (to_print < 1) {
                        codeStr = codeStr + "print(" + char_name1 + ")";
                        question = fillChoices(result, question);
                        question.questionText = randomQuestionText();
                    } else {
                        codeStr = codeStr + "print(" + char_name2 + ")";
                        question = fillChoices(secondResult, question);
                        question.questionText = makeAssignmentText(char_name2);
                    }
                    question.code = codeStr;
                } else if (typeOfQuest < 4) { // каждая из двух переменных меняется своим оператором
                    int fNum = (int) (10 * Math.random()) + 1;
                    int char_pairNum = (int) (10 * Math.random()) + 1;

                    // These right-hand constants are in 1..9, so choosing the operator with plain
                    // randomInt(5) still never divides by zero.
                    int second_n = randomInt(9) + 1;
                    int second_num2 = randomInt( 9 ) + 1;

                    String codeStr = "";
                    codeStr += char_name1 + " = " + fNum + "\n";
                    codeStr += char_name2 + " = " + char_pairNum + "\n";
                    int operator_number = randomInt(5);
                    // This pattern uses the long form "x = x op n", and applyOperator computes the
                    // same value as the compound form.
                    codeStr = codeStr + char_name1 + " = " + char_name1 + " " + operators[operator_number] + " " + second_n + "\n";
                    int firstResult = applyOperator(fNum, operator_number, second_n);
                    operator_number = randomInt(5);
                    codeStr = codeStr + char_name2 + " = " + char_name2 + " " + operators[operator_number] + " " + second_num2 + "\n";
                    int char_pairRes = applyOperator(char_pairNum, operator_number, second_num2);
                    // printed is 0, 1 or 2: print the first variable, print the second, or print
                    // their sum. Each outcome is about equally likely.
                    int printed = randomInt(3);
                    if (printed < 1) {
                        codeStr = codeStr + "print(" + char_name1 + ")";
                        question = fillChoices(firstResult, question);
                        question.questionText = makeAssignmentText(char_name1);
                        question.code = codeStr;
                    } else if (printed < 2) {
                        codeStr = codeStr + "print(" + char_name2 + ")";
                        question = fillChoices(char_pairRes, question);
                        question.questionText = makeAssignmentText(char_name2);
                        question.code = codeStr;
                    } else if (printed < 3) {
                        codeStr = codeStr + "print("+char_name1+" + "+char_name2+")";
                        // Example: a = 4 + 5 = 9 and b = 8 // 3 = 2 make print(a + b) show 11.
                        int result = firstResult + char_pairRes;
                        question = fillChoices(result, question);
                        question.questionText = randomQuestionText();
                        question.code = codeStr;
                    }
                } else if (typeOfQuest < 5) { // каждая из двух переменных меняется своим оператором
                    // Builds the same two-variable pattern as the previous branch, so that pattern
                    // covers two of the six typeOfQuest values.
                    int fNum = (int) (10 * Math.random()) + 1;
                    int char_pairNum = (int) (10 * Math.random()) + 1;

                    int second_n = randomInt(9) + 1;
                    int second_num2 = randomInt( 9 ) + 1;

                    String codeStr = "";
                    codeStr += char_name1 + " = " + fNum + "\n";
                    codeStr += char_name2 + " = " + char_pairNum + "\n";
                    int operator_number = randomInt(5);
                    codeStr = codeStr + char_name1 + " = " + char_name1 + " " + operators[operator_number] + " " + second_n + "\n";
                    int firstResult = applyOperator(fNum, operator_number, second_n);
                    operator_number = randomInt(5);
                    codeStr = codeStr + char_name2 + " = " + char_name2 + " " + operators[operator_number] + " " + second_num2 + "\n";
                    int char_pairRes = applyOperator(char_pairNum, operator_number, second_num2);
                    int printed = randomInt(3);
                    if (printed < 1) {
                        codeStr = codeStr + "print(" + char_name1 + ")";
                        question = fillChoices(firstResult, question);
                        question.questionText = makeAssignmentText(char_name1);
                        question.code = codeStr;
                    } else if (printed < 2) {
                        codeStr = codeStr + "print(" + char_name2 + ")";
                        question = fillChoices(char_pairRes, question);
                        question.questionText = makeAssignmentText(char_name2);
                        question.code = codeStr;
                    } else if (printed < 3) {
                        codeStr = codeStr + "print("+char_name1+" + "+char_name2+")";
                        int result = firstResult + char_pairRes;
                        question = fillChoices(result, question);
                        question.questionText = randomQuestionText();
                        question.code = codeStr;
                    }
                } else if (typeOfQuest < 6) { // одна переменная меняется через другую
                    int first_n = (int) (10 * Math.random()) + 1;
                    int second_n = (int) (10 * Math.random()) + 1;
                    randomInt(9);
                    randomInt(9);

                    String codeStr = "";
                    codeStr = codeStr + char_name1 + " = " + first_n + "\n";
                    codeStr = codeStr + char_name2 + " = " + second_n + "\n";
                    int result;
                    // Chooses which variable is updated through the other. The right side is the
                    // other variable's starting value, in 1..10, so no retry is triggered.
                    if (randomInt(10) < 5) {
                        int operator_number = randomOperatorIndex(5, second_n);
                        codeStr = codeStr + char_name1 + " " + operators[operator_number] + "= " + char_name2 + "\n";
                        result = applyOperator(first_n, operator_number, second_n);
                        codeStr = codeStr + "print(" + char_name1 + ")";
                    } else {
                        int operator_number = randomOperatorIndex(5, first_n);
                        codeStr = codeStr + char_name2 + " " + operators[operator_number] + "= " + char_name1 + "\n";
                        // Mirrors name2 op= name1: the left operand is second_n and the right
                        // operand is first_n.
                        result = applyOperator(second_n, operator_number, first_n);
                        codeStr = codeStr + "print(" + char_name2 + ")";
                    }
                    question = fillChoices(result, question);
                    question.questionText = randomQuestionText();
                    question.code = codeStr;
                }
                // Only reached for variant 0. question holds the newly built Quest with options,
                // text and code all set.
                return question;
            default:
                // Any variant other than 0 takes this path, including negative values.
                return createAdvancedQuestion();
        }
    }

    /**
     * Picks one of ten resource strings. Both variant branches load the same list, so every call
     * resolves all ten strings just to return one.
     */
    public String randomQuestionText() {
        String[] questions;

        switch (variant) {
            case 0:
                questions = new String[] {
                        context.getString(R.string.questTest_kakoe_chislo01),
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

                break;
            default:
                questions = new String[] {
                        context.getString(R.string.questTest_kakoe_chislo01),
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
                break;
        }

        // Math.random is below 1.0, so 10 * Math.random() truncates to 0..9, always a valid index
        // for the ten-element array.
        return questions[(int) (10 * Math.random())];
    }//randomQuestionText

    /**
     * Returns an int from 0 to mult - 1 for positive mult. A mult of 0 gives 0, which
     * randomIntArray relies on when both size bounds are equal.
     */
    public final int randomInt(int mult) {
        switch (variant) {
            case 0:
                return (int) (Math.random() * mult);
            default:
                return (int) (Math.random() * mult);
        }
    }
    /**
     * Draws an index below operatorCount, redrawing while rhs is zero and the draw is 3 or 4 ("%"
     * or "//"). With a non-zero rhs the first draw is returned. With rhs zero the loop ends as
     * soon as one of "+", "-" or "*" comes up.
     */
    public final int randomOperatorIndex(int operatorCount, int rhs) {
        switch (variant) {
            case 0:
                int randomVal;
                do {
                    randomVal = randomInt(operatorCount);
                } while ( (rhs==0) && (randomVal==3 || randomVal==4) );
                return randomVal;
            default:
                do {
                    randomVal = randomInt(operatorCount);
                } while ( (rhs==0) && (randomVal==3 || randomVal==4) );
                return randomVal;
        }
    }

    /**
     * Evaluates one operator from operators on ints, following Python's semantics for "//" and "%"
     * so the answer matches what the listing would print. If right is zero, the division branches
     * leave answer at 0. The operator is found by comparing strings, so indexes beyond the array
     * throw.
     */
    public final int applyOperator(int left, int opIndex, int right) {
        int answer = 0;
        switch (variant) {
            case 0:
                if (operators[opIndex].equals("+"))
                    answer = left + right;
                else if (operators[opIndex].equals("-"))
                    answer = left - right;
                else if (operators[opIndex].equals("*"))
                    answer = left * right;
                else if (operators[opIndex].equals("//")) {
                    // Java's / truncates toward zero, while Python's // rounds down. They differ
                    // only when there is a remainder and the operands have opposite signs, which
                    // the decrement corrects. Example: -7 / 2 is -3 in Java, the remainder is -1
                    // and the signs differ, so answer becomes -4, as -7 // 2 gives in Python.
                    if (right != 0) {
                        answer = left / right;
                        if (!(left % right == 0)) { // если есть остаток
                            if ((left < 0 && right > 0) || (left > 0 && right < 0)) {
                                answer--;
                            }
                        }
                    }
                } else if (operators[opIndex].equals("%")) {
                    // floorMod takes the divisor's sign, as Python's % does. A zero divisor leaves
                    // the answer at 0 instead of throwing ArithmeticException.
                    if (right != 0)
                        answer = Math.floorMod(left, right);
                }
                // With the operand ranges used here, "+", "-" and "*" stay far below int overflow.
                return answer;
            default:
                // Same evaluation as the variant 0 branch, including the floor correction and
                // floorMod, so both variants compute identical answers.
                if (operators[opIndex].equals("+"))
                    answer = left + right;
                else if (operators[opIndex].equals("-"))
                    answer = left - right;
                else if (operators[opIndex].equals("*"))
                    answer = left * right;
                else if (operators[opIndex].equals("//")) {
                    if (right != 0) {
                        answer = left / right;
                        if (!(left % right == 0)) { // если есть остаток
                            if ((left < 0 && right > 0) || (left > 0 && right < 0)) {
                                answer--;
                            }
                        }
                    }
                } else if (operators[opIndex].equals("%")) {
                    // As above, floorMod gives the result the sign of right, and a zero divisor
                    // leaves 0.
                    if (right != 0)
                        answer = Math.floorMod(left, right);
                }
                return answer;
        }
    }

    /**
     * Fills four options from the right answer n, the other branch's value m, and two values
     * derived from both with a random offset of 0..9. Used where a tempting wrong answer exists,
     * for example the result of the branch not taken. Nothing keeps the four values distinct: if m
     * equals n, or an offset lands on one of them, options repeat.
     */
    public Quest fillChoicesWithSteps(int n, int m, Quest question) {
        int[] array = new int[4];

        array[0] = n;
        array[1] = m;

        // appendVar is 0..3 and picks one of the four derivation rules. Example: n = 12, m = 5,
        // rule 0 and offsets 3 and 4 give 12, 5, 20 and 3.
        int appendVar = randomInt(4);

        if (appendVar == 0) { // n, m, n + m, n - m
            array[2] = n + m + randomInt(10);
            array[3] = n - m - randomInt(10);
        } else if (appendVar == 1) { // n, m, n - m, n + m
            array[2] = n - m + randomInt(10);
            array[3] = n + m - randomInt(10);
        } else if (appendVar == 2) { // n, m, m / 2, n / 2
            // Integer division truncates toward zero here, so for n = 7 half is 3, and for n = -7
            // half is -3.
            array[2] = m / 2 + randomInt(10);
            array[3] = n / 2 - randomInt(10);
        } else if (appendVar == 3) { // n, m, -n, -m
            array[2] = -n + randomInt(10);
            array[3] = -m - randomInt(10);
        }

        // Five random swaps of two positions, each possibly the same position. This moves the
        // right answer away from slot 0 most of the time, but it is not a uniform shuffle and can
        // leave the order unchanged.
        for (int i = 0; i < 5; i++) {
            int a = (int) (Math.random() * 4);
            int b = (int) (Math.random() * 4);
            int temp = array[a];
            array[a] = array[b];
            array[b] = temp;
        }//for

        question.option1= ""+array[0];
        question.option2= ""+array[1];
        question.option3= ""+array[2];
        question.option4= ""+array[3];
        // rightAnswer is always the decimal text of n, so the caller must pass the correct result
        // first and the distractor second.
        question.rightAnswer= ""+n;

        return question;
    }

    /**
     * Places n with three distractors at fixed offsets from it, picked from eight patterns. Every
     * pattern uses three distinct non-zero offsets, so the four options are always distinct
     * integers. Example: n = 7 with pattern 4 gives 7, 9, 5 and 11 before shuffling.
     */
    public final Quest fillChoices(int n, Quest question) {
        int[] array = new int[4];

        switch (variant) {
            case 0:
                array[0] = n;

                // 8 * Math.random() truncates to 0..7, so exactly one of the eight branches below
                // runs and no slot stays at its default 0.
                int appendVar = (int)(Math.random()*8);

                if (appendVar == 0) {
                    array[1] = n + 1;
                    array[2] = n - 1;
                    array[3] = n + 2;
                } else if (appendVar == 1) {
                    array[1] = n + 1;
                    array[2] = n + 2;
                    array[3] = n + 3;
                } else if (appendVar == 2) {
                    array[1] = n - 1;
                    array[2] = n - 2;
                    array[3] = n - 3;
                } else if (appendVar == 3) {
                    array[1] = n - 1;
                    array[2] = n + 1;
                    array[3] = n - 2;
                } else if (appendVar == 4) {
                    array[1] = n + 2;
                    array[2] = n - 2;
                    array[3] = n + 4;
                } else if (appendVar == 5) {
                    array[1] = n + 2;
                    array[2] = n + 4;
                    array[3] = n + 6;
                } else if (appendVar == 6) {
                    array[1] = n - 2;
                    array[2] = n - 4;
                    // This pattern reaches furthest from the answer, down to n - 8, so for small
                    // answers the options can go negative.
                    array[3] = n - 8;
                } else if (appendVar == 7) {
                    array[1] = n - 2;
                    array[2] = n + 1;
                    array[3] = n - 6;
                }
                // Same five-swap mix as in fillChoicesWithSteps, so the right answer can stay in
                // slot 0.
                for (int i=0; i<5; i++) {
                    int a = (int)(Math.random()*4);
                    int b = (int)(Math.random()*4);
                    int temp = array[a];
                    array[a] = array[b];
                    array[b] = temp;
                }//for

                question.option1= ""+array[0];
                question.option2= ""+array[1];
                question.option3= ""+array[2];
                question.option4= ""+array[3];
                // The options and the answer are built with the same string conversion, which
                // keeps string comparison between a chosen option and rightAnswer consistent.
                question.rightAnswer= ""+n;

                return question;
            // This branch repeats the variant 0 logic exactly, so the choices do not depend on the
            // variant. appendVar is reused from the declaration in the first case, which Java
            // allows inside one switch block.
            default:
                array[0] = n;

                appendVar = (int)(Math.random()*8);

                if (appendVar == 0) {
                    array[1] = n + 1;
                    array[2] = n - 1;
                    array[3] = n + 2;
                } else if (appendVar == 1) {
                    array[1] = n + 1;
                    array[2] = n + 2;
                    array[3] = n + 3;
                } else if (appendVar == 2) {
                    array[1] = n - 1;
                    array[2] = n - 2;
                    array[3] = n - 3;
                } else if (appendVar == 3) {
                    array[1] = n - 1;
                    array[2] = n + 1;
                    array[3] = n - 2;
                } else if (appendVar == 4) {
                    array[1] = n + 2;
                    array[2] = n - 2;
                    array[3] = n + 4;
                } else if (appendVar == 5) {
                    array[1] = n + 2;
                    array[2] = n + 4;
                    array[3] = n + 6;
                } else if (appendVar == 6) {
                    array[1] = n - 2;
                    array[2] = n - 4;
                    array[3] = n - 8;
                } else if (appendVar == 7) {
                    array[1] = n - 2;
                    array[2] = n + 1;
                    array[3] = n - 6;
                }
                for (int i=0; i<5; i++) {
                    int a = (int)(Math.random()*4);
                    int b = (int)(Math.random()*4);
                    int temp = array[a];
                    array[a] = array[b];
                    array[b] = temp;
                }//for

                question.option1= ""+array[0];
                question.option2= ""+array[1];
                question.option3= ""+array[2];
                question.option4= ""+array[3];
                question.rightAnswer= ""+n;

                return question;
        }

    }

    // ==================================================================
    // -------------------- вопросы повышенной сложности ----------------
    // ==================================================================
    private Quest createAdvancedQuestion() {
        // Builds one advanced question in a new Quest stored in question. A selector from 0 to 51
        // picks a pattern range. Each branch writes the listing to codeStr, mirrors it in Java to
        // get the printed value, and passes that value to fillChoices or fillChoicesWithSteps.
        // These calls ignore the return value because both helpers change the Quest they are
        // given. The question text and code are set once, after the branch chain, and every branch
        // assigns codeStr.
        question = new Quest();
        context.getString(R.string.cat7);

        int char_number1 = 0;
        int char_number2 = 0;
        int char_number3 = 0;

        // Same distinct-name draw as in randomQuest. Branches that need a fourth, fifth or sixth
        // name draw more indexes below, each rejecting those already taken.
        while (char_number1 == char_number2 || char_number2 == char_number3 || char_number1 == char_number3) {
            char_number1 = randomInt(19);
            char_number2 = randomInt(19);
            char_number3 = randomInt(19);
        }

        char char_name1 = "abcdehklmnopqrstuvw".charAt(char_number1);
        char char_name2 = "abcdehklmnopqrstuvw".charAt(char_number2);
        char char_name3 = "abcdehklmnopqrstuvw".charAt(char_number3);

        // typeOfQuest is 0..51. Each else-if below tests an upper bound, so a branch covers the
        // values from the previous bound up to its own; wider ranges make a pattern more likely.
        int typeOfQuest = (int) (52 * Math.random());
        String codeStr = "";

        if (typeOfQuest < 1) { // сумма остатков цифр в системе счисления _base
            // _from is 10..99 and _to is _from + 2 to _from + 6. Python's range excludes its end,
            // so the loop below stops at i < _to.
            int _from = (int) (90 * Math.random()) + 10;
            int _to = (int) (5 * Math.random()) + _from + 2;
            int _start = (int) (10 * Math.random()) + 1;
            // _base is 2..9. The listing's f adds the digits of its argument in that base, which
            // is exactly what baseDigitSum computes.
            int _base = (int) (8 * Math.random()) + 2;

            int char_number4 = char_number3;
            // The loop starts with char_number4 equal to an index that is already taken, so it
            // always draws at least once. It leaves only when the new name differs from the other
            // three.
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number5);

            // In the listing the function's parameter and loop variable share the name
            // char_function. char_name3 is the local accumulator, and i is used as the outer loop
            // variable.
            codeStr = "def f(" + char_function + "):\n" + "    " + char_name3 + " = 0\n" +
                    "    while (" + char_function + " > 0):\n" +
                    "        " + char_name3 + " += " + char_function + " % " + _base + "\n" +
                    "        " + char_function + " //= " + _base + "\n" +
                    "    return " + char_name3 + "\n\n";
            codeStr += char_name1 + " = " + _from + "\n";
            codeStr += char_name2 + " = " + _to + "\n";
            codeStr += char_name4 + " = " + _start + "\n";
            codeStr += "for i in range(" + _from + ", " + _to + "):\n" + "    " + char_name4 + " += f(i)\n" + "print(" + char_name4 + ")";

            // The printed value is the start value plus f(i) over the range. Example: _start 3,
            // base 2, range 10..11 gives 3 + digit sum of 1010 = 3 + 2 = 5.
            int result = _start;
            for (int i = _from; i < _to; i++) {
                result += baseDigitSum(i, _base);
            }
            fillChoices(result, question);
        } else if (typeOfQuest < 2) { // сумма остатков цифр по модулю _mod, границы через переменные
            // _from is 1..9 here, so the arguments are one- or two-digit numbers. The listing
            // names the range bounds through variables, while the Java loop uses their values.
            int _from = (int) (9 * Math.random()) + 1;
            int _to = (int) (5 * Math.random()) + _from + 2;
            int _start = (int) (10 * Math.random()) + 1;
            int _mod = (int) (8 * Math.random()) + 2;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number5);

            codeStr = "def f(" + char_function + "):\n" + "    " + char_name3 + " = 0\n" +
                    "    while (" + char_function + " > 0):\n" +
                    "        " + char_name3 + " += " + char_function + " % " + _mod + "\n" +
                    "        " + char_function + " //= 10\n" +
                    "    return " + char_name3 + "\n\n";
            codeStr += char_name1 + " = " + _from + "\n";
            codeStr += char_name2 + " = " + _to + "\n";
            codeStr += char_name4 + " = " + _start + "\n";
            codeStr += "for i in range(" + char_name1 + ", " + char_name2 + "):\n" + "    " + char_name4 + " += f(i)\n" + "print(" + char_name4 + ")";

            int result = _start;
            for (int i = _from; i < _to; i++) {
                // Example: _mod 3 and i = 14 give 14 % 3 = 2, then 1 % 3 = 1, so f(14) = 3.
                result += digitSumInBase10Divisor(i, _mod);
            }
            fillChoices(result, question);
        } else if (typeOfQuest < 3) { // сумма остатков цифр по модулю _mod
            // Same mixed digit-remainder function as the previous branch, but on two-digit numbers
            // with literal range bounds in the listing.
            int _from = (int) (90 * Math.random()) + 10;
            int _to = (int) (5 * Math.random()) + _from + 2;
            int _start = (int) (10 * Math.random()) + 1;
            int _mod = (int) (8 * Math.random()) + 2;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number5);

            codeStr = "def f(" + char_function + "):\n" + "    " + char_name3 + " = 0\n" +
                    "    while (" + char_function + " > 0):\n" +
                    "        " + char_name3 + " += " + char_function + " % " + _mod + "\n" +
                    "        " + char_function + " //= 10\n" +
                    "    return " + char_name3 + "\n\n";
            codeStr += char_name1 + " = " + _from + "\n";
            codeStr += char_name2 + " = " + _to + "\n";
            codeStr += char_name4 + " = " + _start + "\n";
            codeStr += "for i in range(" + _from + ", " + _to + "):\n" + "    " + char_name4 + " += f(i)\n" + "print(" + char_name4 + ")";

            int result = _start;
            for (int i = _from; i < _to; i++) {
                result += digitSumInBase10Divisor(i, _mod);
            }
            fillChoices(result, question);
        } else if (typeOfQuest < 4) { // сумма цифр чисел
            // _from is a four-digit number from 1000 to 9999. The range covers 2 to 6 consecutive
            // numbers and adds their decimal digit sums.
            int _from = (int) (9000 * Math.random()) + 1000;
            int _to = (int) (5 * Math.random()) + _from + 2;
            int _start = (int) (10 * Math.random()) + 1;
            Math.random();

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number5);

            codeStr = "def f(" + char_function + "):\n" + "    " + char_name3 + " = 0\n" +
                    "    while (" + char_function + " > 0):\n" +
                    "        " + char_name3 + " += " + char_function + " % 10\n" +
                    "        " + char_function + " //= 10\n" +
                    "    return " + char_name3 + "\n\n";
            codeStr += char_name1 + " = " + _from + "\n";
            codeStr += char_name2 + " = " + _to + "\n";
            codeStr += char_name4 + " = " + _start + "\n";
            codeStr += "for i in range(" + char_name1 + ", " + char_name2 + "):\n" + "    " + char_name4 + " += f(i)\n" + "print(" + char_name4 + ")";

            int result = _start;
            for (int i = _from; i < _to; i++) {
                // Example: _start 5 with range 1234..1236 adds 10 and 11, so the answer is 26.
                result += digitSum(i);
            }
            fillChoices(result, question);
        } else if (typeOfQuest < 8) { // функция двух аргументов с проверкой на равенство
            // _from is -8..-1 and _to is _from + 2 to _from + 11. The Java loop counts i from
            // _from to _to, so the update pair runs _to - _from times, just as the Python for loop
            // does.
            int _from = (int) (8 * Math.random() + 2) - 10;
            int _to = (int) (10 * Math.random()) + 2 + _from;
            int _plus = (int) (7 * Math.random()) + 1;
            int _minus = (int) (7 * Math.random()) + 1;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);

            // The listing's f compares its two arguments and returns 0 on equality.
            // pickOffsetIfEqual mirrors it with the same argument order.
            codeStr = "def f(" + char_name1 + ", " + char_name2 + "):\n" +
                    "    if (" + char_name1 + " == " + char_name2 + "):\n" +
                    "        return 0\n" +
                    "    if (" + char_name1 + " < " + char_name2 + "):\n" +
                    "        return " + char_name2 + " + " + _plus + "\n" +
                    "    else:\n" +
                    "        return " + char_name1 + " - " + _minus + "\n\n";
            codeStr += char_name4 + " = " + _to + "\n";
            codeStr += char_name3 + " = " + _from + "\n";
            codeStr += "for i in range(" + _from + ", " + _to + "):\n";
            codeStr += "    " + char_name3 + " = f(" + char_name3 + ", " + char_name4 + ")\n";
            codeStr += "    " + char_name4 + " = f(" + char_name4 + ", " + char_name3 + ")\n";

            // res1 stands for char_name3, which starts at _from, and res2 for char_name4, which
            // starts at _to. Each loop step updates res1 first and then passes the new res1 into
            // the res2 update, as the listing does.
            int res1 = _from;
            int res2 = _to;
            for (int i = _from; i < _to; i++) {
                // Example: _from -2, _to 0 and _plus 2 give two iterations: res1 becomes 2, res2
                // becomes 4, then res1 becomes 6 and res2 becomes 8.
                res1 = pickOffsetIfEqual(res1, res2, _plus, _minus);
                res2 = pickOffsetIfEqual(res2, res1, _plus, _minus);
            }

            // Within the range 4..7, typeOfQuest picks what to print: 4 prints the difference, 5
            // the sum, 6 the first variable and 7 the second.
            if (typeOfQuest < 5) {
                codeStr += "print(" + char_name3 + " - " + char_name4 + ")";
                fillChoices(res1 - res2, question);
            } else if (typeOfQuest < 6) {
                codeStr += "print(" + char_name3 + " + " + char_name4 + ")";
                fillChoices(res1 + res2, question);
            } else if (typeOfQuest < 7) {
                codeStr += "print(" + char_name3 + ")";
                fillChoices(res1, question);
            } else {
                codeStr += "print(" + char_name4 + ")";
                fillChoices(res2, question);
            }
        } else if (typeOfQuest < 11) { // функция двух аргументов без проверки на равенство
            int _from = (int) (8 * Math.random() + 2) - 10;
            int _to = (int) (10 * Math.random()) + 2 + _from;
            // For value 10 _plus is limited to 1..6, and for 8 and 9 it is 1..7.
            int _plus = (typeOfQuest < 10) ? (int) (7 * Math.random()) + 1 : (int) (6 * Math.random()) + 1;
            int _minus = (int) (7 * Math.random()) + 1;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);

            // Same as the previous pattern without the equality case. pickOffset follows this f
            // with the same comparison order.
            codeStr = "def f(" + char_name1 + ", " + char_name2 + "):\n" +
                    "    if (" + char_name1 + " < " + char_name2 + "):\n" +
                    "        return " + char_name2 + " + " + _plus + "\n" +
                    "    else:\n" +
                    "        return " + char_name1 + " - " + _minus + "\n\n";
            codeStr += char_name4 + " = " + _to + "\n";
            codeStr += char_name3 + " = " + _from + "\n";
            codeStr += "for i in range(" + _from + ", " + _to + "):\n";
            codeStr += "    " + char_name3 + " = f(" + char_name3 + ", " + char_name4 + ")\n";
            codeStr += "    " + char_name4 + " = f(" + char_name4 + ", " + char_name3 + ")\n";

            int res1 = _from;
            int res2 = _to;
            for (int i = _from; i < _to; i++) {
                res1 = pickOffset(res1, res2, _plus, _minus);
                res2 = pickOffset(res2, res1, _plus, _minus);
            }

            // Value 8 prints char_name4, 9 prints char_name3, and 10 prints their sum.
            if (typeOfQuest < 9) {
                codeStr += "print(" + char_name4 + ")";
                fillChoices(res2, question);
            } else if (typeOfQuest < 10) {
                codeStr += "print(" + char_name3 + ")";
                fillChoices(res1, question);
            } else {
                codeStr += "print(" + char_name3 + " + " + char_name4 + ")";
                fillChoices(res1 + res2, question);
            }
        } else if (typeOfQuest < 12) { // сближение двух переменных
            // Value 11 only. Both names start at the range bounds and then get f applied
            // alternately.
            int _from = (int) (8 * Math.random() + 2) - 10;
            int _to = (int) (10 * Math.random()) + 2 + _from;
            Math.random();
            Math.random();

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);

            // The Python f(a, b) returns b + 1 when a > b and a - 1 otherwise. stepTowards takes
            // its arguments in the same order, so stepTowards(res1, res2) matches f(char_name3,
            // char_name4).
            codeStr = "def f(" + char_name1 + ", " + char_name2 + "):\n" +
                    "    if (" + char_name1 + " > " + char_name2 + "):\n" +
                    "        return " + char_name2 + " + 1\n" +
                    "    else:\n" +
                    "        return " + char_name1 + " - 1\n\n";
            codeStr += char_name3 + " = " + _from + "\n";
            codeStr += char_name4 + " = " + _to + "\n";
            codeStr += "for i in range(" + _from + ", " + _to + "):\n";
            codeStr += "    " + char_name3 + " = f(" + char_name3 + ", " + char_name4 + ")\n";
            codeStr += "    " + char_name4 + " = f(" + char_name4 + ", " + char_name3 + ")\n";
            codeStr += "print(" + char_name3 + " + " + char_name4 + ")";

            int res1 = _from;
            int res2 = _to;
            // Example: _from -3 and _to -1 give two iterations. res1 becomes -4 and res2 becomes
            // -3, then res1 becomes -5 and res2 becomes -4, so the sum printed is -9.
            for (int i = _from; i < _to; i++) {
                res1 = stepTowards(res1, res2);
                res2 = stepTowards(res2, res1);
            }
            fillChoices(res1 + res2, question);
        } else if (typeOfQuest < 14) { // цикл while с функцией g и шагом _step
            // _start is 2..9, _step is 2..6, _count is 10..59 and _mod is 2..6. The loop walks x
            // down from _start while x > -_start.
            int _start = (int) (8 * Math.random() + 2);
            int _step = (int) (5 * Math.random()) + 2;
            int _count = (int) (50 * Math.random()) + 10;
            int _mod = (int) (5 * Math.random()) + 2;

            codeStr = "def f(" + char_name3 + "):\n" +
                    "    return (" + char_name3 + " * " + char_name3 + ")\n\n" +
                    "def g(" + char_name3 + "):\n" +
                    "    if (f(" + char_name3 + ") % " + _mod + " == 0):\n" +
                    "        return 1\n" +
                    "    else:\n" +
                    "        return 0\n\n";
            codeStr += char_name1 + " = " + _start + "\n";
            codeStr += char_name2 + " = " + (-_start) + "\n";
            codeStr += char_name3 + " = " + _count + "\n";
            codeStr += "while (" + char_name1 + " > " + char_name2 + "):\n";

            // _end is the listing's lower bound. After the Java loop, _start holds the final value
            // of the listing's loop variable, which is then printed alongside the counter.
            int _end = -_start;
            if (typeOfQuest < 13) {
                codeStr += "    " + char_name3 + " -= g(" + char_name1 + ")\n";
                codeStr += "    " + char_name1 + " -= " + _step + "\n";
                codeStr += "print(" + char_name3 + " - " + char_name1 + ")";
                // isSquareDivisible squares its argument first, so its % always sees a
                // non-negative value and matches Python for negative x too. Example: _start 5,
                // step 3, _mod 2 and _count 20 visit 5, 2, -1 and -4. The squares 4 and 16 are
                // even, so the count ends at 18 and x ends at -7, giving 18 - (-7) = 25.
                for (; _start > _end; _start -= _step) {
                    _count -= isSquareDivisible(_start, _mod);
                }
                // The answer uses the final x, the first value not greater than -_start, and not
                // the starting value.
                fillChoices(_count - _start, question);
            } else {
                codeStr += "    " + char_name3 + " += g(" + char_name1 + ")\n";
                codeStr += "    " + char_name1 + " -= " + _step + "\n";
                codeStr += "print(" + char_name3 + " + " + char_name1 + ")";
                // Same walk with the counter increasing, and the answer is the counter plus the
                // final x.
                for (; _start > _end; _start -= _step) {
                    _count += isSquareDivisible(_start, _mod);
                }
                fillChoices(_count + _start, question);
            }
        } else if (typeOfQuest < 16) { // цикл while с функцией g и шагом 1
            // Step-1 variant. Value 14 adds g and value 15 subtracts it. Only the counter is
            // printed, so the loop variable's end value does not matter.
            int _start = (int) (8 * Math.random() + 2);
            int _count = (int) (50 * Math.random()) + 10;
            int _mod = (int) (5 * Math.random()) + 2;

            codeStr = "def f(" + char_name3 + "):\n" +
                    "    return (" + char_name3 + " * " + char_name3 + ")\n\n" +
                    "def g(" + char_name3 + "):\n" +
                    "    if (f(" + char_name3 + ") % " + _mod + " == 0):\n" +
                    "        return 1\n" +
                    "    else:\n" +
                    "        return 0\n\n";
            codeStr += char_name1 + " = " + _start + "\n";
            codeStr += char_name2 + " = " + (-_start) + "\n";
            codeStr += char_name3 + " = " + _count + "\n";
            codeStr += "while (" + char_name1 + " > " + char_name2 + "):\n";

            int _end = -_start;
            if (typeOfQuest < 15) {
                codeStr += "    " + char_name3 + " += g(" + char_name1 + ")\n";
                codeStr += "    " + char_name1 + " -= 1\n";
                codeStr += "print(" + char_name3 + ")";
                // Example: _start 3, _mod 3 and _count 10 visit 3 down to -2. The squares 9 and 0
                // are divisible by 3, so 14 prints 12 and 15 prints 8.
                for (; _start > _end; _start--) {
                    _count += isSquareDivisible(_start, _mod);
                }
            } else {
                codeStr += "    " + char_name3 + " -= g(" + char_name1 + ")\n";
                codeStr += "    " + char_name1 + " -= 1\n";
                codeStr += "print(" + char_name3 + ")";
                for (; _start > _end; _start--) {
                    _count -= isSquareDivisible(_start, _mod);
                }
            }
            fillChoices(_count, question);
        } else if (typeOfQuest < 17) { // аргумент минимума функции с res
            // Three more distinct names are needed: the minimum holder, the loop variable and the
            // function parameter. Each loop keeps drawing until its index differs from the indexes
            // it checks.
            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name5 = "abcdehklmnopqrstuvw".charAt(char_number5);
            int char_number6 = char_number5;
            while (char_number6 == char_number5 || char_number6 == char_number4 || char_number6 == char_number2 || char_number6 == char_number1) {
                char_number6 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number6);

            // _lim is 5..19, _plus is 10..59, and _minus is at least _plus + 1. The listing scans
            // x from -_lim to _lim inclusive, which the "+ 1" in its range expresses.
            int _lim = (int) (15 * Math.random() + 5);
            int _plus = (int) (50 * Math.random()) + 10;
            int _minus = (int) (20 * Math.random()) + _plus + 1;

            codeStr = "def f(" + char_function + "):\n" +
                    "    res = " + char_function + " * " + char_function + " - 1\n" +
                    "    res *= res\n" +
                    "    res *= 2\n" +
                    "    res += " + _plus + "\n" +
                    "    return res\n\n";
            codeStr += char_name1 + " = " + (-_lim) + "\n";
            codeStr += char_name2 + " = " + _lim + "\n";
            // Either initialisation gives -_lim, because b + a * 2 = _lim - 2 * _lim. The Java
            // side can therefore always start argument at -_lim.
            if (randomInt(2) < 1) {
                codeStr += char_name3 + " = " + char_name1 + "\n";
            } else {
                codeStr += char_name3 + " = " + char_name2 + " + " + char_name1 + " * 2\n";
            }
            codeStr += char_name4 + " = f(" + char_name1 + ")\n";
            codeStr += "for " + char_name5 + " in range(" + char_name1 + ", " + char_name2 + " + 1):\n";
            codeStr += "    if (f(" + char_name5 + ") <= " + char_name4 + "):\n";
            codeStr += "        " + char_name3 + " = " + char_name5 + "\n";
            codeStr += "        " + char_name4 + " = f(" + char_name5 + ")\n";
            codeStr += "print(" + char_name3 + ")";

            // doubleSquareOffset matches the listing's f: (x*x - 1) squared, doubled, plus _plus.
            // Its smallest value, _plus, occurs at x = -1 and x = 1.
            int extremum = squarePlusOffset(-_lim, _plus, _minus);
            int argument = -_lim;
            for (int x = -_lim; x < _lim + 1; x++) {
                // The <= test lets a later x with an equal value replace the earlier one, as the
                // listing does. The scan therefore ends on x = 1, and that is the answer.
                if (doubleSquareOffset(x, _plus) <= extremum) {
                    extremum = doubleSquareOffset(x, _plus);
                    argument = x;
                }
            }
            fillChoices(argument, question);
        } else if (typeOfQuest < 19) { // минимум кусочной функции или его аргумент
            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name5 = "abcdehklmnopqrstuvw".charAt(char_number5);
            int char_number6 = char_number5;
            while (char_number6 == char_number5 || char_number6 == char_number4 || char_number6 == char_number2 || char_number6 == char_number1) {
                char_number6 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number6);

            // Piecewise f: x*x + _plus for x > 0 and x*x + _minus otherwise, computed by
            // squarePlusOffset. Since _minus is at least _plus + 1, f(0) is at least f(1), so the
            // minimum is reached at x = 1 with value _plus + 1.
            int _lim = (int) (15 * Math.random() + 5);
            int _plus = (int) (50 * Math.random()) + 10;
            int _minus = (int) (20 * Math.random()) + _plus + 1;

            codeStr = "def f(" + char_function + "):\n" +
                    "    if (" + char_function + " > 0):\n" +
                    "        return " + char_function + " * " + char_function + " + " + _plus + "\n" +
                    "    else:\n" +
                    "        return " + char_function + " * " + char_function + " + " + _minus + "\n\n";
            codeStr += char_name1 + " = " + (-_lim) + "\n";
            codeStr += char_name2 + " = " + _lim + "\n";
            if (randomInt(2) < 1) {
                codeStr += char_name3 + " = " + char_name1 + "\n";
            } else {
                codeStr += char_name3 + " = " + char_name2 + " + " + char_name1 + " * 2\n";
            }
            codeStr += char_name4 + " = f(" + char_name1 + ")\n";
            codeStr += "for " + char_name5 + " in range(" + char_name1 + ", " + char_name2 + " + 1):\n";
            codeStr += "    if (f(" + char_name5 + ") <= " + char_name4 + "):\n";
            codeStr += "        " + char_name3 + " = " + char_name5 + "\n";
            codeStr += "        " + char_name4 + " = f(" + char_name5 + ")\n";

            // Example: _plus 20 and _minus 21 give f(0) = 21 and f(1) = 21. The tie moves the
            // argument to 1 because of the <= test.
            int extremum = squarePlusOffset(-_lim, _plus, _minus);
            int argument = -_lim;
            for (int x = -_lim; x < _lim + 1; x++) {
                if (squarePlusOffset(x, _plus, _minus) <= extremum) {
                    extremum = squarePlusOffset(x, _plus, _minus);
                    argument = x;
                }
            }

            // Value 17 prints the minimum value and value 18 prints where it occurs.
            if (typeOfQuest < 18) {
                codeStr += "print(" + char_name4 + ")";
                fillChoices(extremum, question);
            } else {
                codeStr += "print(" + char_name3 + ")";
                fillChoices(argument, question);
            }
        } else if (typeOfQuest < 20) { // аргумент максимума функции с res
            // Maximum search over the same doubled-square f. Its largest value is shared by x =
            // -_lim and x = _lim.
            int _lim = (int) (15 * Math.random() + 5);
            int _plus = (int) (50 * Math.random()) + 10;
            int _minus = (int) (20 * Math.random()) + _plus + 1;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name5 = "abcdehklmnopqrstuvw".charAt(char_number5);
            int char_number6 = char_number5;
            while (char_number6 == char_number5 || char_number6 == char_number4 || char_number6 == char_number2 || char_number6 == char_number1) {
                char_number6 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number6);

            codeStr = "def f(" + char_function + "):\n" +
                    "    res = " + char_function + " * " + char_function + " - 1\n" +
                    "    res *= res\n" +
                    "    res *= 2\n" +
                    "    res += " + _plus + "\n" +
                    "    return res\n\n";
            codeStr += char_name1 + " = " + (-_lim) + "\n";
            codeStr += char_name2 + " = " + _lim + "\n";
            if (randomInt(2) < 1) {
                codeStr += char_name3 + " = " + char_name1 + "\n";
            } else {
                codeStr += char_name3 + " = " + char_name2 + " + " + char_name1 + " * 2\n";
            }
            codeStr += char_name4 + " = f(" + char_name1 + ")\n";
            codeStr += "for " + char_name5 + " in range(" + char_name1 + ", " + char_name2 + " + 1):\n";
            // A strict > keeps the first of two equal maxima, so the listing reports -_lim, the
            // value it started with.
            codeStr += "    if (f(" + char_name5 + ") > " + char_name4 + "):\n";
            codeStr += "        " + char_name3 + " = " + char_name5 + "\n";
            codeStr += "        " + char_name4 + " = f(" + char_name5 + ")\n";
            codeStr += "print(" + char_name3 + ")";

            int extremum = squarePlusOffset(-_lim, _plus, _minus);
            int argument = -_lim;
            for (int x = -_lim; x < _lim + 1; x++) {
                // Mirrors the strict comparison, so ties at the symmetric endpoints do not move
                // argument off -_lim.
                if (doubleSquareOffset(x, _plus) > extremum) {
                    extremum = doubleSquareOffset(x, _plus);
                    argument = x;
                }
            }
            fillChoices(argument, question);
        } else if (typeOfQuest < 21) { // сумма минимума и его аргумента
            // Piecewise minimum as in the 17..18 branch, but it prints the sum of the minimum
            // value and its argument.
            int _lim = (int) (15 * Math.random() + 5);
            int _plus = (int) (50 * Math.random()) + 10;
            int _minus = (int) (20 * Math.random()) + _plus + 1;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name5 = "abcdehklmnopqrstuvw".charAt(char_number5);
            int char_number6 = char_number5;
            while (char_number6 == char_number5 || char_number6 == char_number4 || char_number6 == char_number2 || char_number6 == char_number1) {
                char_number6 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number6);

            codeStr = "def f(" + char_function + "):\n" +
                    "    if (" + char_function + " > 0):\n" +
                    "        return " + char_function + " * " + char_function + " + " + _plus + "\n" +
                    "    else:\n" +
                    "        return " + char_function + " * " + char_function + " + " + _minus + "\n\n";
            codeStr += char_name1 + " = " + (-_lim) + "\n";
            codeStr += char_name2 + " = " + _lim + "\n";
            if (randomInt(2) < 1) {
                codeStr += char_name3 + " = " + char_name1 + "\n";
            } else {
                codeStr += char_name3 + " = " + char_name2 + " + " + char_name1 + " * 2\n";
            }
            codeStr += char_name4 + " = f(" + char_name1 + ")\n";
            codeStr += "for " + char_name5 + " in range(" + char_name1 + ", " + char_name2 + " + 1):\n";
            codeStr += "    if (f(" + char_name5 + ") <= " + char_name4 + "):\n";
            codeStr += "        " + char_name3 + " = " + char_name5 + "\n";
            codeStr += "        " + char_name4 + " = f(" + char_name5 + ")\n";
            codeStr += "print(" + char_name3 + " + " + char_name4 + ")";

            int extremum = squarePlusOffset(-_lim, _plus, _minus);
            int argument = -_lim;
            for (int x = -_lim; x < _lim + 1; x++) {
                if (squarePlusOffset(x, _plus, _minus) <= extremum) {
                    extremum = squarePlusOffset(x, _plus, _minus);
                    argument = x;
                }
            }
            // With the piecewise f the minimum is _plus + 1 at x = 1, so for example _plus 30
            // prints 32.
            fillChoices(extremum + argument, question);
        } else if (typeOfQuest < 22) { // аргумент минимума функции с модулем
            // _k is one of 10, 20, 30, 40 or 50. _b is 10 plus a multiple of 3, up to 37. _lim is
            // 10..59, and _plus is 10..59 and is only added at print time.
            int _k = (int) (5 * Math.random() + 1) * 10;
            int _b = (int) (10 * Math.random()) * 3 + 10;
            int _lim = (int) (50 * Math.random()) + 10;
            int _plus = (int) (50 * Math.random()) + 10;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);

            // For negative x, f(x) = (1 + _k)x + _b, and for non-negative x it is (1 - _k)x + _b.
            // Both pieces fall as |x| grows, and the left end is lower by 2 * _lim.
            codeStr = "def f(x):\n" +
                    "    r = x - " + _k + " * abs(x) + " + _b + "\n" +
                    "    return r\n\n";
            codeStr += char_name1 + " = " + (-_lim) + "\n";
            codeStr += char_name2 + " = " + _lim + "\n";
            codeStr += char_name3 + " = " + char_name1 + "\n";
            codeStr += char_name4 + " = f(" + char_name1 + ")\n";
            codeStr += "for i in range(" + char_name1 + ", " + char_name2 + " + 1):\n";
            codeStr += "    if (f(i) < " + char_name4 + "):\n";
            codeStr += "        " + char_name3 + " = i\n";
            codeStr += "        " + char_name4 + " = f(i)\n";
            codeStr += "print(" + char_name3 + " + " + _plus + ")";

            int x = -_lim;
            // Example: _k 10, _b 10 and _lim 10 give f(-10) = -100 and f(10) = -80. The strict <
            // keeps -10, so the listing prints _plus - 10.
            int extremum = x - Math.abs(x) * _k + _b;
            int argument = x;
            for (; x < _lim + 1; x++) {
                if (x - Math.abs(x) * _k + _b < extremum) {
                    extremum = x - Math.abs(x) * _k + _b;
                    argument = x;
                }
            }
            fillChoices(_plus + argument, question);
        } else if (typeOfQuest < 23) { // аргумент минимума квадратичной функции с модулем
            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number4);

            // Same parameter ranges as the previous branch, but f has an x * x term, which moves
            // the minima inward.
            int _k = (int) (5 * Math.random() + 1) * 10;
            int _b = (int) (10 * Math.random()) * 3 + 10;
            int _lim = (int) (50 * Math.random()) + 10;
            int _plus = (int) (50 * Math.random()) + 10;

            codeStr = "def f(x):\n" +
                    "    r = x * x - " + _k + " * abs(x) + " + _b + "\n" +
                    "    return r\n\n";
            codeStr += char_name1 + " = " + (-_lim) + "\n";
            codeStr += char_name2 + " = " + _lim + "\n";
            codeStr += char_name3 + " = " + char_name1 + "\n";
            codeStr += char_name4 + " = f(" + char_name1 + ")\n";
            codeStr += "for i in range(" + char_name1 + ", " + char_name2 + " + 1):\n";
            codeStr += "    if (f(i) < " + char_name4 + "):\n";
            codeStr += "        " + char_name3 + " = i\n";
            codeStr += "        " + char_name4 + " = f(i)\n";
            codeStr += "print(" + char_name3 + " + " + _plus + ")";

            // f(x) = x*x - _k|x| + _b is symmetric with minima at |x| = _k / 2 when that lies
            // within _lim, and at the bounds otherwise. The strict < keeps the negative one.
            // Example: _k 20 and _lim 30 put the minimum at x = -10, so the answer is _plus - 10.
            int x = -_lim;
            int extremum = x * x - Math.abs(x) * _k + _b;
            int argument = x;
            for (; x < _lim + 1; x++) {
                int square = x * x;
                if (square - Math.abs(x) * _k + _b < extremum) {
                    extremum = square - Math.abs(x) * _k + _b;
                    argument = x;
                }
            }
            fillChoices(argument + _plus, question);
        } else if (typeOfQuest < 24) { // Задача на цикл while с if после него - сложная
            // _for_m is 2..11 and _for_name is _for_m squared plus 0..49, so the loop always
            // starts with f(_for_m) below the target. _m is the step, 10..59.
            int _for_m = (int) (10 * Math.random()) + 2;
            int _for_name = _for_m * _for_m + (int) (50 * Math.random());
            int _m = (int) (50 * Math.random()) + 10;
            codeStr = "def f(x):\n" + "    return x * x - x\n\n" + char_name1 + " = " + _for_name + "\n" +
                    char_name2 + " = " + _for_m + "\n" + "while (f(" + char_name2 + ") < " + char_name1 + "):\n" +
                    "    " + char_name2 + " += " + _m + "\n" + "if (f(" + char_name2 + ") <= " + char_name1 + " - f(" + char_name2 + " - 1)):\n" +
                    "    print(" + char_name1 + ")\n" + "else:\n" + "    print(" + char_name2 + ")";

            int result = 0;
            // Mirrors the while loop with f(x) = x*x - x inlined. Example: _for_m 3, target 29 and
            // step 15 give f(3) = 6 < 29, so m becomes 18 and f(18) = 306 stops the loop.
            while ((_for_m * _for_m - _for_m) < _for_name)
            {
                _for_m += _m;
            }

            // Continuing the example, branch_num is 17. The right side 29 - 289 - 17 is negative
            // and 306 is not below it, so the result is the final m, 18.
            int branch_num = _for_m - 1;   // Условный выбор ветки
            if ((_for_m * _for_m - _for_m) <= (_for_name - branch_num * branch_num - branch_num)) {
                result = _for_name;
            } else {
                result = _for_m;
            }

            fillChoices(result, question);
        } else if (typeOfQuest < 25) { // сумма остатков в цикле while
            // _number has five digits, _base is 2..16 and _mod is 2..6. The listing adds each base
            // digit's remainder modulo _mod.
            int _number = (int) (90000 * Math.random()) + 10000;
            int _base = (int) (15 * Math.random()) + 2;
            int _mod = (int) (5 * Math.random()) + 2;

            codeStr = "def f(x):\n" + "    return x % " + _base + "\n\n" +
                    "def g(x):\n" + "    return f(x) % " + _mod + "\n\n";
            codeStr += char_name1 + " = " + _number + "\n";
            codeStr += char_name2 + " = 0\n";
            codeStr += "while (" + char_name1 + " > 0):\n";
            codeStr += "    " + char_name2 + " += g(" + char_name1 + ")\n";
            codeStr += "    " + char_name1 + " //= " + _base + "\n";
            codeStr += "print(" + char_name2 + ")";

            // For positive values Java's / and % match Python's // and %, so no floor correction
            // is needed. Example: 12345 in base 10 with _mod 3 gives digit remainders 2, 1, 0, 2,
            // 1, and the answer is 6.
            int result = 0;
            for (; _number > 0; _number /= _base) {
                result += _number % _base % _mod;
            }
            fillChoices(result, question);
        } else if (typeOfQuest < 26) { // сумма остатков цифр в цикле while
            // Same loop fixed to base 10. Example: 12345 with _mod 4 gives 1 + 0 + 3 + 2 + 1 = 7.
            int _number = (int) (90000 * Math.random()) + 10000;
            int _mod = (int) (5 * Math.random()) + 2;

            codeStr = "def f(x):\n" + "    return x % " + 10 + "\n\n" +
                    "def g(x):\n" + "    return f(x) % " + _mod + "\n\n";
            codeStr += char_name1 + " = " + _number + "\n";
            codeStr += char_name2 + " = 0\n";
            codeStr += "while (" + char_name1 + " > 0):\n";
            codeStr += "    " + char_name2 + " += g(" + char_name1 + ")\n";
            codeStr += "    " + char_name1 + " //= " + 10 + "\n";
            codeStr += "print(" + char_name2 + ")";

            int result = 0;
            for (; _number > 0; _number /= 10) {
                result += _number % 10 % _mod;
            }
            fillChoices(result, question);
        } else if (typeOfQuest < 27) { // удвоение, пока квадрат меньше линейной функции
            // The listing doubles n while n squared stays below _b + _k * n. _start is 2..11 and
            // _k and _b are 10..39, so the loop ends within a few doublings.
            int _start = (int) (10 * Math.random()) + 2;
            int _k = (int) (30 * Math.random()) + 10;
            int _b = (int) (30 * Math.random()) + 10;

            codeStr = "def f(n):\n" + "    return n * n\n\n" +
                    "def g(n):\n" + "    return " + _b + " + " + _k + " * n\n\n";
            codeStr += char_name2 + " = " + _start + "\n";
            codeStr += "while (f(" + char_name2 + ") < g(" + char_name2 + ")):\n";
            codeStr += "    " + char_name2 + " *= 2\n";
            codeStr += "print(" + char_name2 + ")";

            // Example: _start 5, _k 10 and _b 10 check 25 < 60, then 100 < 110, then 400 < 210
            // fails, so the answer is 20.
            while (_start * _start < _k * _start + _b) {
                _start *= 2;
            }
            fillChoices(_start, question);
        } else if (typeOfQuest < 28) { // степень в цикле while
            // Finds the smallest n from 1 whose cube reaches 2 * _m + 1. With _m 5..34 the answer
            // is 3 or 4. Example: _m 13 gives 27 >= 27, so the answer is 3.
            int _m = (int) (30 * Math.random()) + 5;
            codeStr = "def f(n):\n" + "    return n * n * n\n\n" +
                    "def g(x):\n" + "    return 1 + 2 * x\n\n" + char_name1 + " = " + _m + "\n" +
                    char_name2 + " = 1\n" + "while (f(" + char_name2 + ") < g(" + char_name1 + ")):\n" +
                    "    " + char_name2 + " += 1\n" + "print(" + char_name2 + ")";
            int result = 1;
            while (result * result * result < _m * 2 + 1) {
                result++;
            }

            fillChoices(result, question);
        } else if (typeOfQuest < 29) { // куб против квадрата в цикле while
            // The loop runs while n cubed <= _m * n squared.
            int _m = (int) (30 * Math.random()) + 5;
            codeStr = "def f(x):\n" + "    return x * x\n\n" +
                    "def g(x):\n" + "    return x * x * x\n\n" + char_name1 + " = " + _m + "\n" +
                    char_name2 + " = 1\n" + "while (g(" + char_name2 + ") <= " + char_name1 + " * f(" + char_name2 + ")):\n" +
                    "    " + char_name2 + " += 1\n" + "print(" + char_name2 + ")";
            int result = 1;
            // Because n squared is positive, the test reduces to n > _m, so the loop returns _m +
            // 1. For example, _m 12 gives 13.
            while (true) {
                int square = result * result;
                if (square * result > square * _m) {
                    break;
                }
                result++;
            }

            fillChoices(result, question);
        } else if (typeOfQuest < 30) { // счётчик кратных чисел
            // _count is 10..39 and _mod is 2..5. The range starts at 0, which counts as a
            // multiple.
            int _count = (int) (30 * Math.random()) + 10;
            int _mod = (int) (4 * Math.random()) + 2;
            // randomInt(2) can only pick operators 0 or 1, "+" or "-". The result is plus or minus
            // the count of multiples.
            int _op = randomInt(2);
            codeStr = "def f(x):\n" + "    if (x % " + _mod + " == 0):\n" + "        return 1\n" +
                    "    return 0\n\n" + char_name1 + " = 0\n" + "for i in range(" + _count + "):\n" +
                    "    " + char_name1 + " " + operators[_op] + "= f(i)\n" + "print(" + char_name1 + ")";
            // Example: _count 10 and _mod 3 hit 0, 3, 6 and 9, giving 4 with "+" and -4 with "-".
            int result = 0;
            for (int i = 0; i < _count; i++) {
                if (i % _mod == 0) {
                    result = applyOperator(result, _op, 1);
                }
            }
            fillChoices(result, question);
        } else if (typeOfQuest < 31) { // ветвление по остатку
            // first_n is 10..39, and second_n and third_n are 1..10 with second_n different from
            // both others. Both right sides are non-zero, so randomOperatorIndex returns on its
            // first draw.
            int first_n = (int) (30 * Math.random()) + 10;
            int second_n = first_n;
            while (first_n == second_n) {
                second_n = (int) (10 * Math.random()) + 1;
            }
            int third_n = second_n;
            while (second_n == third_n) {
                third_n = (int) (10 * Math.random()) + 1;
            }
            int _mod = (int) (4 * Math.random()) + 2;
            int _op = randomOperatorIndex(5, second_n);
            int op2 = randomOperatorIndex(5, third_n);
            codeStr = "def f(x):\n" + "    if (x % " + _mod + " == 0):\n" + "        return x " + operators[_op] + " " + second_n +
                    "\n" + "    else:\n" + "        return x " + operators[op2] + " " + third_n + "\n\n" +
                    "print(f(" + first_n + "))";

            int result;
            int otherResult;
            // result follows the branch the listing's f takes, and otherResult is what the other
            // branch would return. That second value is offered as a distractor.
            if (first_n % _mod == 0) {
                result = applyOperator(first_n, _op, second_n);
                otherResult = applyOperator(first_n, op2, third_n);
            } else {
                result = applyOperator(first_n, op2, third_n);
                otherResult = applyOperator(first_n, _op, second_n);
            }

            // The return value is ignored because fillChoicesWithSteps writes into question
            // directly.
            fillChoicesWithSteps(result, otherResult, question);
        } else if (typeOfQuest < 32) { // ветвление по чётности
            int first_n = (int) (30 * Math.random()) + 10;
            int second_n = first_n;
            while (first_n == second_n) {
                second_n = (int) (10 * Math.random()) + 1;
            }
            int third_n = second_n;
            while (second_n == third_n) {
                third_n = (int) (10 * Math.random()) + 1;
            }
            // Same as the remainder branch with the modulus fixed at 2.
            int _op = randomOperatorIndex(5, second_n);
            int op2 = randomOperatorIndex(5, third_n);
            codeStr = "def f(x):\n" + "    if (x % 2 == 0):\n" + "        return x " + operators[_op] + " " + second_n +
                    "\n" + "    else:\n" + "        return x " + operators[op2] + " " + third_n + "\n\n" +
                    "print(f(" + first_n + "))";

            int result;
            int otherResult;
            // Example: first_n 15 is odd, so the else branch applies. With "*" and 3 the answer is
            // 45, and the even branch's value becomes a distractor.
            if (first_n % 2 == 0) {
                result = applyOperator(first_n, _op, second_n);
                otherResult = applyOperator(first_n, op2, third_n);
            } else {
                result = applyOperator(first_n, op2, third_n);
                otherResult = applyOperator(first_n, _op, second_n);
            }

            fillChoicesWithSteps(result, otherResult, question);
        }
        else if (typeOfQuest < 33) { // ветвление по чётности с константами
            // The three constants strictly increase, each at least 10 above the one before, so the
            // printed constant and its distractor always differ.
            int first_n = (int) (100 * Math.random()) + 10;
            int second_n = (int) (100 * Math.random()) + first_n + 10;
            int third_n = (int) (100 * Math.random()) + second_n + 10;

            codeStr = "def f(x):\n" + "    if (x % 2 == 0):\n" + "        return " + second_n +
                    "\n" + "    else:\n" + "        return " + third_n + "\n\n" +
                    "print(f(" + first_n + "))";

            // Chooses the constant the parity test selects and passes the other one as the
            // distractor.
            if (first_n % 2 == 0) {
                fillChoicesWithSteps(second_n, third_n, question);
            } else {
                fillChoicesWithSteps(third_n, second_n, question);
            }
        } else if (typeOfQuest < 37) { // поэлементный обмен двух списков
            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_index = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_list = "abcdehklmnopqrstuvw".charAt(char_number5);

            Math.random();
            Math.random();
            // size is 2..10. index is 0..size - 2, always a valid position. mult is 2..size.
            int size = (int) (9 * Math.random()) + 2;
            int index = (int) (Math.random() * (size - 1));
            int mult = (int) (Math.random() * (size - 1)) + 2;
            // Equal bounds make randomIntArray use exactly size elements, so both lists have the
            // same length and can be compared element by element. Values are 0..9.
            int[] arr = randomIntArray(size, size, 0, 10);
            int[] arr2 = randomIntArray(size, size, 0, 10);
            String arrStr = formatArray(arr);
            String arrStr2 = formatArray(arr2);

            codeStr = "def f(" + char_list + ", " + char_index + "):\n" +
                    "    return " + char_list + "[" + char_index + "] * " + mult + "\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += char_name2 + " = " + arrStr2;
            codeStr += "for i in range(len(" + char_name1 + ")):\n";

            // Value 33 swaps when the first list's element is larger; values 34..36 swap when it
            // is smaller.
            if (typeOfQuest < 34) {
                codeStr += "    if (" + char_name1 + "[i] > " + char_name2 + "[i]):\n";
            } else {
                codeStr += "    if (" + char_name1 + "[i] < " + char_name2 + "[i]):\n";
            }
            codeStr += "        tmp = " + char_name1 + "[i]\n";
            codeStr += "        " + char_name1 + "[i] = " + char_name2 + "[i]\n";
            codeStr += "        " + char_name2 + "[i] = tmp\n";

            if (typeOfQuest < 34) {
                codeStr += "print(f(" + char_name1 + ", " + index + "))\n";
                // After this loop the first list holds the smaller of each pair. Example: [4, 7]
                // and [6, 2] become [4, 2] and [6, 7], so index 1 with mult 3 prints 6.
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] > arr2[i]) {
                        int temp = arr[i];
                        arr[i] = arr2[i];
                        arr2[i] = temp;
                    }
                }
                fillChoices(arr[index] * mult, question);
            } else if (typeOfQuest < 36) {
                codeStr += "print(f(" + char_name2 + ", " + index + "))\n";
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] < arr2[i]) {
                        int temp = arr[i];
                        arr[i] = arr2[i];
                        arr2[i] = temp;
                    }
                }
                fillChoices(mult * arr2[index], question);
            } else {
                // For 36 the first list ends up with the larger of each pair, and the listing
                // prints from it.
                codeStr += "print(f(" + char_name1 + ", " + index + "))\n";
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] < arr2[i]) {
                        int temp = arr[i];
                        arr[i] = arr2[i];
                        arr2[i] = temp;
                    }
                }
                fillChoices(mult * arr[index], question);
            }
        } else if (typeOfQuest < 41) { // функция над двумя списками
            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_list = "abcdehklmnopqrstuvw".charAt(char_number5);

            Math.random();
            Math.random();
            Math.random();
            Math.random();
            // Both lists have 2..6 elements with values 1..5, so the last-element and sum results
            // stay small.
            int[] arr = randomIntArray(2, 7, 1, 6);
            int[] arr2 = randomIntArray(2, 7, 1, 6);
            String arrStr = formatArray(arr);
            String arrStr2 = formatArray(arr2);

            // в вариантах 37 и 38 функция возвращает последний элемент, в 39 и 40 - сумму
            boolean isSum = typeOfQuest >= 39;

            codeStr = "def f(" + char_list + "):\n";
            codeStr += "    " + char_name3 + " = 0\n";
            codeStr += "    for i in range(len(" + char_list + ")):\n";
            // In last-element mode the accumulator is overwritten each step, so f returns the
            // final element. In sum mode it adds them all.
            codeStr += "        " + char_name3 + (isSum ? " += " : " = ") + char_list + "[i]\n";
            codeStr += "    return " + char_name3 + "\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += char_name2 + " = " + arrStr2;

            int res1 = 0;
            int res2 = 0;
            // Mirrors the listing's f for each list separately. A list is never empty here, so the
            // last-element mode always has an element to return.
            for (int i = 0; i < arr.length; i++) {
                if (isSum) res1 += arr[i];
                else res1 = arr[i];
            }
            for (int i = 0; i < arr2.length; i++) {
                if (isSum) res2 += arr2[i];
                else res2 = arr2[i];
            }

            // Values 37 and 40 print the sum of the two results; 38 and 39 print the difference.
            if (typeOfQuest < 38 || typeOfQuest >= 40) {
                codeStr += "print(f(" + char_name1 + ") + f(" + char_name2 + "))";
                fillChoices(res1 + res2, question);
            } else {
                codeStr += "print(f(" + char_name1 + ") - f(" + char_name2 + "))";
                fillChoices(res1 - res2, question);
            }
        } else if (typeOfQuest < 43) { // минимум или максимум двух списков
            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_list = "abcdehklmnopqrstuvw".charAt(char_number5);

            Math.random();
            Math.random();
            Math.random();
            Math.random();
            // The first list holds 10..28 and the second 15..34, each with 4..9 elements. The
            // ranges overlap, so either list can hold the overall extreme.
            int[] arr = randomIntArray(4, 10, 10, 29);
            int[] arr2 = randomIntArray(4, 10, 15, 35);
            String arrStr = formatArray(arr);
            String arrStr2 = formatArray(arr2);

            // Value 41 searches for minimums and 42 for maximums. The same f is applied to the two
            // results in the final print.
            boolean isMin = typeOfQuest < 42;

            codeStr = "def f(" + char_list + "):\n";
            codeStr += "    " + char_name3 + " = " + char_list + "[0]\n";
            codeStr += "    for i in range(1, len(" + char_list + ")):\n";
            codeStr += "        if (" + char_list + "[i]" + (isMin ? " < " : " > ") + char_name3 + "):\n";
            codeStr += "            " + char_name3 + " = " + char_list + "[i]\n";
            codeStr += "    return " + char_name3 + "\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += char_name2 + " = " + arrStr2;
            // The outer call runs f on a two-element list of the inner results, so the answer is
            // the smaller or larger of the two.
            codeStr += "print(f([f(" + char_name1 + "), f(" + char_name2 + ")]))";

            int res1 = arr[0];
            for (int i = 1; i < arr.length; i++) {
                if (isMin ? arr[i] < res1 : arr[i] > res1) {
                    res1 = arr[i];
                }
            }
            int res2 = arr2[0];
            for (int i = 1; i < arr2.length; i++) {
                if (isMin ? arr2[i] < res2 : arr2[i] > res2) {
                    res2 = arr2[i];
                }
            }

            // Picks the overall extreme with the same comparison f uses. Ties give the same value
            // either way.
            if (isMin) {
                fillChoices(res1 >= res2 ? res2 : res1, question);
            } else {
                fillChoices(res1 > res2 ? res1 : res2, question);
            }
        } else if (typeOfQuest < 44) { // среднее списка
            Math.random();
            Math.random();
            Math.random();
            Math.random();
            // 4..9 elements with values 1..8, so the sum is positive.
            int[] arr = randomIntArray(4, 10, 1, 9);
            String arrStr = formatArray(arr);

            codeStr = "def f(" + char_name3 + "):\n";
            codeStr += "    " + char_name2 + " = 0\n";
            codeStr += "    for i in range(len(" + char_name3 + ")):\n";
            codeStr += "        " + char_name2 + " += " + char_name3 + "[i]\n";
            codeStr += "    return " + char_name2 + " // len(" + char_name3 + ")\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += "print(f(" + char_name1 + "))";

            int res = 0;
            for (int i = 0; i < arr.length; i++)
                res += arr[i];
            // The sum is positive, so Java's truncating division gives the same value as Python's
            // floor division. Example: [3, 4, 6] gives 13 // 3 = 4.
            res = res / arr.length;

            fillChoices(res, question);
        } else if (typeOfQuest < 46) { // минимум или максимум списка
            Math.random();
            Math.random();
            Math.random();
            Math.random();
            // 4..9 elements with values 10..19. Value 44 finds the minimum and 45 the maximum.
            int[] arr = randomIntArray(4, 10, 10, 20);
            String arrStr = formatArray(arr);

            boolean isMin = typeOfQuest < 45;

            codeStr = "def f(" + char_name3 + "):\n";
            codeStr += "    " + char_name2 + " = " + char_name3 + "[0]\n";
            codeStr += "    for i in range(1, len(" + char_name3 + ")):\n";
            codeStr += "        if (" + char_name3 + "[i]" + (isMin ? " < " : " > ") + char_name2 + "):\n";
            codeStr += "            " + char_name2 + " = " + char_name3 + "[i]\n";
            codeStr += "    return " + char_name2 + "\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += "print(f(" + char_name1 + "))";

            // The strict comparisons keep the first occurrence on ties, but only the value matters
            // for the answer.
            int res = arr[0];
            for (int i=1; i<arr.length; i++) {
                if (isMin ? arr[i] < res : arr[i] > res) {
                    res = arr[i];
                }
            }

            fillChoices(res, question);
        } else if (typeOfQuest < 47) { // сумма по остатку 1
            // summand is 2..9 and mod is 2..4. Elements are 10..98, so Java's % matches Python's
            // for the == 1 test.
            int summand = (int) (8 * Math.random()) + 2;
            int mod = (int) (3 * Math.random()) + 2;
            Math.random();
            Math.random();
            int[] arr = randomIntArray(4, 10, 10, 99);
            String arrStr = formatArray(arr);

            codeStr = "def f(" + char_name3 + "):\n";
            codeStr += "    " + char_name2 + " = 0\n";
            codeStr += "    for i in range(len(" + char_name3 + ")):\n";
            codeStr += "        if (" + char_name3 + "[i] % " + mod + " == 1):\n";
            codeStr += "            " + char_name2 + " += " + summand + "\n";
            codeStr += "    return " + char_name2 + "\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += "print(f(" + char_name1 + "))";

            // Example: mod 3 and summand 5 with [10, 13, 20] count 10 and 13, so the answer is 10.
            int res = 0;
            for (int i=0; i<arr.length; i++) {
                if (arr[i] % mod == 1) {
                    res += summand;
                }
            }

            fillChoices(res, question);
        } else if (typeOfQuest < 49) { // счёт элементов, кратных или не кратных mod
            // mod is 2..6. Value 47 counts elements not divisible by mod and value 48 counts those
            // that are.
            int mod = (int) (5 * Math.random()) + 2;
            Math.random();
            Math.random();
            int[] arr = randomIntArray(4, 10, 10, 99);
            String arrStr = formatArray(arr);

            boolean notDivisible = typeOfQuest < 48;

            codeStr = "def f(" + char_name3 + "):\n";
            codeStr += "    " + char_name2 + " = 0\n";
            codeStr += "    for i in range(len(" + char_name3 + ")):\n";
            codeStr += "        if (" + char_name3 + "[i] % " + mod + (notDivisible ? " != 0):\n" : " == 0):\n");
            codeStr += "            " + char_name2 + " += 1\n";
            codeStr += "    return " + char_name2 + "\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += "print(f(" + char_name1 + "))";

            // Example: mod 4 with [12, 15, 20, 33] gives 2 either way: 12 and 20 are divisible, 15
            // and 33 are not.
            int counter = 0;
            for (int i = 0; i < arr.length; i++) {
                if (notDivisible ? arr[i] % mod != 0 : arr[i] % mod == 0) {
                    counter++;
                }
            }

            fillChoices(counter, question);
        } else if (typeOfQuest < 50) { // число чётных элементов списка
            Math.random();
            Math.random();
            Math.random();
            Math.random();

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number5);

            // 3..7 elements with values 0..9. Zero counts as even in both languages.
            int[] arr = randomIntArray(3, 8, 0, 10);
            String arrStr = formatArray(arr);

            // The helper in the listing is named x, and its parameter takes the drawn name.
            codeStr = "def x(" + char_function + "):\n";
            codeStr += "    if (" + char_function + " % 2 == 0):\n";
            codeStr += "        return 1\n";
            codeStr += "    else:\n";
            codeStr += "        return 0\n\n";
            codeStr += char_name1 + " = " + arrStr;
            codeStr += char_name2 + " = 0\n";
            codeStr += "for i in range(len(" + char_name1 + ")):\n";
            codeStr += "    " + char_name2 + " += x(" + char_name1 + "[i])\n";
            codeStr += "print(" + char_name2 + ")";

            // Example: [0, 3, 8, 5] has two even elements, so the answer is 2.
            int res = 0;
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] % 2 == 0) {
                    res++;
                }
            }

            fillChoices(res, question);
        } else { // сумма значений f(i) в цикле
            // _count is 2..9 and is both the start value and the loop length. _start is 2..9 and
            // seeds f's local accumulator.
            int _count = (int) (8 * Math.random()) + 2;
            Math.random();
            Math.random();
            int _start = (int) (8 * Math.random()) + 2;

            int char_number4 = char_number3;
            while (char_number4 == char_number3 || char_number4 == char_number2 || char_number4 == char_number1) {
                char_number4 = randomInt(19);
            }
            char char_function = "abcdehklmnopqrstuvw".charAt(char_number4);
            int char_number5 = char_number4;
            while (char_number5 == char_number4 || char_number5 == char_number3 || char_number5 == char_number2 || char_number5 == char_number1) {
                char_number5 = randomInt(19);
            }
            char char_name4 = "abcdehklmnopqrstuvw".charAt(char_number5);

            codeStr = "def f(" + char_function + "):\n";
            codeStr += "    " + char_name4 + " = " + _start + "\n";
            codeStr += "    for i in range(" + char_function + "):\n";
            codeStr += "        " + char_name4 + " += i\n";
            codeStr += "    return " + char_name4 + "\n\n";
            codeStr += char_name1 + " = " + _count + "\n";
            codeStr += "for i in range(" + _count + "):\n";

            // res starts at _count, matching char_name1 = _count. accumulateSum(i, _start) mirrors
            // f(i), which adds 0 + 1 + ... + (i - 1) to _start.
            int res = _count;
            // Value 50 subtracts f(i) and 51 adds it. Example: _count 3 and _start 2 give f values
            // 2, 2 and 3, so the answers are -4 and 10.
            if (typeOfQuest < 51) {
                codeStr += "    " + char_name1 + " -= f(i)\n";
                for (int i = 0; i < _count; i++) {
                    res -= accumulateSum(i, _start);
                }
            } else {
                codeStr += "    " + char_name1 + " += f(i)\n";
                for (int i = 0; i < _count; i++) {
                    res += accumulateSum(i, _start);
                }
            }
            codeStr += "print(" + char_name1 + ")";

            fillChoices(res, question);
        }

        // Set once for every advanced branch, through setters, while the variant 0 path assigns
        // the fields directly.
        question.setQuestionText(randomQuestionText());
        question.setCode(codeStr);
        return question;
    }

    /**
     * Mirrors the piecewise f used in the minimum patterns: x = 0 and negative x take
     * negativeOffset. Example: x = 3 with offsets 20 and 25 gives 29, and x = -3 gives 34.
     */
    public int squarePlusOffset(int x, int positiveOffset, int negativeOffset){
        if (x > 0) return x*x+positiveOffset;
        else return x*x+negativeOffset;
    }

    /**
     * Starts from base and adds 0 through iterations - 1, so the result is base +
     * iterations(iterations - 1)/2. Zero or negative iterations return base unchanged. Example:
     * iterations 4 with base 2 gives 2 + 0 + 1 + 2 + 3 = 8.
     */
    public int accumulateSum(int iterations, int base){
        int tempSum = base;

        for (int i = 0; i < iterations; i++){
            tempSum+=i;
        }
        return tempSum;
    }

    /**
     * Computes 2(x*x - 1)^2 + offset. Its minimum, offset, is at x = ±1, and it grows fast: x = 19
     * already gives 259200 + offset.
     */
    public int doubleSquareOffset(int x, int offset) {
        return 2*(x*x-1)*(x*x-1)+offset;
    }

    /**
     * Returns 1 or 0 so callers can add it straight to a counter. The square is never negative, so
     * % returns a non-negative result here.
     */
    public int isSquareDivisible(int x, int divisor) {
        return (x*x%divisor==0) ? 1 : 0;
    }

    /**
     * Returns from + 1 when to is larger, otherwise to - 1, matching the listing's f(a, b) with a
     * passed as to. Example: stepTowards(-3, -1) gives -4.
     */
    public int stepTowards(int to, int from) {
        return (to>from) ? from+1 : to-1;
    }

    /**
     * Example: pickOffset(2, 5, 3, 4) gives 8 because 2 < 5. pickOffset(6, 5, 3, 4) gives 2.
     */
    public int pickOffset(int first, int second, int offsetA, int offsetB) {
        if (first < second) {
            return second + offsetA;
        }
        else {
            return first - offsetB;
        }
    }

    /**
     * Same as pickOffset, but equal arguments give 0, matching the listing's first test.
     */
    public int pickOffsetIfEqual(int first, int second, int offsetA, int offsetB) {
        if (first==second){
            return 0;
        }
        else if (first < second) {
            return second + offsetA;
        }
        else {
            return first - offsetB;
        }
    }

    /**
     * Adds decimal digits while n is positive, so 0 and negative inputs give 0. Example: 1234
     * gives 10.
     */
    public int digitSum(int n) {
        int sum = 0;
        while (n > 0)
        {
            sum += n % 10;
            n /= 10;
        }
        return sum;
    }

    /**
     * Adds n % divisor for each step, yet drops one decimal digit per step, as the mixed listings
     * do. Example: n 14 with divisor 3 gives 2 + 1 = 3.
     */
    public int digitSumInBase10Divisor(int n, int divisor) {
        int sum = 0;
        while (n > 0)
        {
            sum += n % divisor;
            n /= 10;
        }
        return sum;
    }

    /**
     * Adds the digits of n in base b. b must be at least 2 or the loop divides by zero or never
     * ends. Example: 10 in base 2 is 1010, which gives 2.
     */
    public int baseDigitSum(int n, int b) {
        int sum = 0;
        while (n > 0)
        {
            sum += n % b;
            n /= b;
        }
        return sum;
    }

    public int[] randomIntArray(int arrSz, int arrSz2, int fNum2, int sNum2) {
        // The length is arrSz to arrSz2 - 1, and exactly arrSz when the bounds are equal because
        // randomInt(0) returns 0.
        int randomSize = randomInt(arrSz2-arrSz)+arrSz;
        int[] array = new int[randomSize];
        for (int i = 0; i < array.length; i++)
        {
            // Each value is fNum2 to sNum2 - 1. The upper bound is exclusive, so (1, 6) yields
            // 1..5.
            array[i] = randomInt(sNum2 - fNum2) + fNum2;
        }
        return array;
    }

    /**
     * Joins a random opening phrase, the variable name and a random closing phrase with spaces.
     * Each array has five entries, so the 5 * Math.random() indexes stay in range.
     */
    public String makeAssignmentText(char varName) {
        String[] s1 = {
                context.getString(R.string.znachenie_peremennoy01_01),
                context.getString(R.string.znachenie_peremennoy01_02),
                context.getString(R.string.znachenie_peremennoy01_03),
                context.getString(R.string.znachenie_peremennoy01_04),
                context.getString(R.string.znachenie_peremennoy01_05)
        };
        String[] s2 = {
                context.getString(R.string.znachenie_peremennoy02_01),
                context.getString(R.string.znachenie_peremennoy02_02),
                context.getString(R.string.znachenie_peremennoy02_03),
                context.getString(R.string.znachenie_peremennoy02_04),
                context.getString(R.string.znachenie_peremennoy02_05)
        };
        // s1[...] is a String, so adding ' ' and varName concatenates their characters instead of
        // adding char codes.
        return s1[(int)(5*Math.random())] + ' ' + varName + ' ' + s2[(int)(5*Math.random())];
    }

    /**
     * Produces Python list syntax with ", " separators. The trailing newline lets callers append
     * the next listing line directly.
     */
    public String formatArray(int[] array) {
        String output = "[";
        for (int i = 0; i < array.length; i++)
        {
            // The last element gets no separator, so [3, 1, 4] renders as "[3, 1, 4]".
            output = (i < array.length - 1) ? (output + array[i] + ", ") : (output + array[i]);
        }
        // An empty array gives "[]" followed by a newline.
        return output + "]\n";
    }
}
