/*
 * Robolectric tests for the quiz: starting it from the menu, scoring right, wrong and don't-know
 * answers, the rating band and the rules hint, plus checks run straight on the question
 * generators. Dialogs are found among all shown dialogs by the questDialog view, because a rules
 * dialog can sit on top of the quiz. Generator tests draw many questions, since each call picks
 * its values at random.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvitra.consolegameslv02.MainActivity;
import com.zenvitra.consolegameslv02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import app.jalvora.ExerciseGenerator;
import app.jalvora.PythonExerciseGenerator;
import app.jalvora.QuestionGenerator;
import app.jalvora.RecursionQuestionGenerator;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Radio ids in option order, one to four.
     */
    static final int[] RADIOS = {R.id.radioButton01, R.id.radioButton02, R.id.radioButton03, R.id.radioButton04};

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static MainActivity startQuizFromMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the test menu item, which opens the quiz.
        shadowOf(activity).clickMenuItem(R.id.test);
        return activity;
    }

    /** The quiz dialog on screen. */
    static Dialog quizDialog() {
        // Returns the first showing dialog that contains questDialog, or null when none is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(R.id.questDialog) != null)
                return dialog;
        return null;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Picks the option equal (or not equal) to the right answer and presses OK. */
    static void answer(Dialog quiz, String rightAnswer, boolean right) {
        for (int id : RADIOS) {
            RadioButton radio = quiz.findViewById(id);
            // right = true picks the option equal to rightAnswer, and false picks the first one
            // that differs; break keeps it to one click.
            if (radio.getText().toString().equals(rightAnswer) == right) {
                radio.performClick();
                break;
            }
        }
        // OK is pressed even if no radio matched.
        quiz.findViewById(R.id.btnOK).performClick();
    }

    @Test
    public void quizFromMenuCountsRightAndWrongAnswers() {
        MainActivity activity = startQuizFromMenu();
        Dialog quiz = quizDialog();
        // The snippet shown is the current quest's code.
        assertEquals(activity.currentQuest.code, text(quiz, R.id.textProgram));
        answer(quiz, activity.currentQuest.rightAnswer, true);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.ok_answer), text(result, R.id.caption));
        assertEquals(1, activity.settings.questsRight);

        // "another question" on the result dialog starts the next quiz
        result.findViewById(R.id.btnGoIntent).performClick();
        quiz = quizDialog();
        // After one answered quiz, the second quiz shows "1" in both line1 and line2.
        assertEquals("1", text(quiz, R.id.line1));
        assertEquals("1", text(quiz, R.id.line2));
        answer(quiz, activity.currentQuest.rightAnswer, false);
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.nepravilno), text(wrong, R.id.caption));
        // Two quizzes answered, one wrong: questsAll is 2 and questsLeft is 1, while questsRight
        // stays 1.
        assertEquals(2, activity.settings.questsAll);
        assertEquals(1, activity.settings.questsLeft);
        // OK on the wrong-answer dialog closes it and the quiz under it.
        wrong.findViewById(R.id.btnOK).performClick();
        assertFalse(wrong.isShowing());
        assertFalse(quiz.isShowing());
    }

    @Test
    public void everySourceGivesSnippetPromptAndOneRightOption() {
        Context context = RuntimeEnvironment.getApplication();
        // Variants 0 and 1 of QuestionGenerator are separate sources.
        QuestionGenerator primary = new QuestionGenerator(context, 0);
        QuestionGenerator secondary = new QuestionGenerator(context, 1);
        RecursionQuestionGenerator recursion = new RecursionQuestionGenerator(context);
        PythonExerciseGenerator python = new PythonExerciseGenerator(context);
        List<Supplier<Quest>> sources = new ArrayList<>();
        sources.add(primary::randomQuest);
        sources.add(secondary::randomQuest);
        sources.add(recursion::makeQuest);
        sources.add(python::buildQuest);
        // ExerciseGenerator variants 0 to 5 each add a source.
        for (int variant = 0; variant < 6; variant++)
            sources.add(new ExerciseGenerator(context, variant)::nextQuest);
        for (Supplier<Quest> source : sources) {
            // 300 draws per source give the random cases a chance to appear.
            for (int round = 0; round < 300; round++) {
                Quest quest = source.get();
                assertFalse(quest.code.isEmpty());
                assertFalse(quest.questionText.isEmpty());
                List<String> options = Arrays.asList(quest.option1, quest.option2, quest.option3, quest.option4);
                // The snippet is the failure message, so a failing question can be read off.
                assertTrue(quest.code, options.contains(quest.rightAnswer));
                // The second QuestionGenerator variant's questions add two distractors at random offsets
                // (fillChoicesWithSteps), which now and then repeat an option.
                if (source != sources.get(1))
                    assertEquals(quest.code, 4, new HashSet<>(options).size());
            }
        }
    }

    @Test
    public void operateFollowsPythonModAndFloorDivForNegatives() {
        // operator indices: 3 "%", 4 "//"; expected values as python3 prints them
        int[][] aOpBResult = {{-8, 3, 3, 1}, {3, 3, -8, -5}, {-7, 4, 2, -4}, {7, 4, -2, -4}, {-6, 4, 3, -2}};
        // Rows are {a, operator, b, expected}. In Python, -8 % 3 is 1 and -7 // 2 is -4, where
        // Java's % and / give -2 and -3, so operate must floor rather than truncate.
        for (int variant = 0; variant < 6; variant++) {
            // Every variant has to give the same results.
            ExerciseGenerator generator = new ExerciseGenerator(RuntimeEnvironment.getApplication(), variant);
            for (int[] row : aOpBResult)
                assertEquals(Arrays.toString(row), row[3], generator.operate(row[0], row[1], row[2]));
        }
        // b %= a after a went negative: 5 % -7 is -2 in Python
        for (int variant = 0; variant < 2; variant++)
            assertEquals(-2, new QuestionGenerator(RuntimeEnvironment.getApplication(), variant).applyOperator(5, 3, -7));
    }

    @Test
    public void dontKnowCountsAWrongAnswer() {
        MainActivity activity = startQuizFromMenu();
        Dialog quiz = quizDialog();
        // btnGoIntent on the quiz is the don't-know button; it closes the quiz and counts one
        // wrong answer.
        quiz.findViewById(R.id.btnGoIntent).performClick();
        assertFalse(quiz.isShowing());
        assertEquals(1, activity.settings.questsAll);
        assertEquals(1, activity.settings.questsLeft);
        assertEquals(0, activity.settings.questsRight);
    }

    @Test
    public void ratingBandFollowsRightShareAtBandEdges() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows are {right, all, band}: 1/20 is 5%, 4/5 is 80%, 19/20 is 95% and 20/20 is 100%,
        // each with its expected band string.
        int[][] rightAllBand = {{1, 20, R.string.percent02}, {4, 5, R.string.percent06},
                {19, 20, R.string.percent07}, {20, 20, R.string.percent08}};
        for (int[] row : rightAllBand) {
            activity.settings.questsRight = row[0];
            // questsAll goes through its setter, while questsRight is written directly.
            activity.settings.setQuestsAll(row[1]);
            activity.runTest();
            // Math.round on the float share: 19 * 100f / 20 = 95.0 gives "95%".
            String percent = Math.round(row[0] * 100f / row[1]) + "%";
            assertEquals(percent + " (" + string(row[2]) + ")", text(quizDialog(), R.id.rating));
            // Dismissed so that the next row's quizDialog finds the new quiz.
            quizDialog().dismiss();
        }
    }

    @Test
    public void rulesHintShownForFirstThreeQuizzesOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The hints count down: lastView03 on the first quiz, lastView01 on the third.
        int[] hints = {R.string.lastView03, R.string.lastView02, R.string.lastView01};
        for (int hint : hints) {
            activity.runTest();
            Dialog rules = ShadowDialog.getLatestDialog();
            assertEquals(string(R.string.test_rules), text(rules, R.id.caption));
            assertTrue(text(rules, R.id.textMessage).endsWith(string(hint)));
            rules.dismiss();
            // Don't-know closes the quiz and counts it, so the next runTest is the next quiz.
            quizDialog().findViewById(R.id.btnGoIntent).performClick();
        }
        activity.runTest();
        // On the fourth quiz the latest dialog is the quiz itself, with no rules dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.questDialog));
    }
}
