/*
 * Builds the game's ten question and exercise generators once, when the object is constructed, and
 * exposes them through public fields. An activity is required because each generator is handed
 * that activity's application context. Once built, the fields are plain references, so any holder
 * of this object may read a generator, replace one, or assign questState.
 */
package app.factory;

import com.zenvitra.consolegameslv02.MainActivity;

import app.jalvora.ExerciseGenerator;
import app.jalvora.PythonExerciseGenerator;
import app.jalvora.QuestionGenerator;
import app.jalvora.RecursionQuestionGenerator;
import app.settings.AppSettings;

public class GameComponents {
    public QuestionGenerator questions0;
    public QuestionGenerator questions1;
    public RecursionQuestionGenerator recursionQuestions;
    public PythonExerciseGenerator pythonExercises;

    /**
     * These are six separate fields, one per index, with no array behind them. Code that picks an
     * exercise generator by number must map that number to the matching field itself.
     */
    public ExerciseGenerator exercises0;
    public ExerciseGenerator exercises1;
    public ExerciseGenerator exercises2;
    public ExerciseGenerator exercises3;
    public ExerciseGenerator exercises4;
    public ExerciseGenerator exercises5;

    public String questState;

    /**
     * Every generator is given the application context rather than the activity itself. The
     * ExerciseGenerator instances get indexes 0 to 5, and the QuestionGenerator instances get 0
     * and 1. questState is not set here, so it stays null until assigned elsewhere.
     */
    public GameComponents(AppSettings appSettings, MainActivity activity) {
        questions0 = new QuestionGenerator(activity.getApplicationContext(),
                0);
        exercises0 = new ExerciseGenerator(activity.getApplicationContext(), 0);
        exercises1 = new ExerciseGenerator(activity.getApplicationContext(), 1);
        exercises2 = new ExerciseGenerator(activity.getApplicationContext(), 2);
        exercises3 = new ExerciseGenerator(activity.getApplicationContext(), 3);
        exercises4 = new ExerciseGenerator(activity.getApplicationContext(), 4);
        exercises5 = new ExerciseGenerator(activity.getApplicationContext(), 5);
        questions1 = new QuestionGenerator(activity.getApplicationContext(),
                1);
        // These two generators take only the context and no index, unlike the question and
        // exercise generators above.
        recursionQuestions = new RecursionQuestionGenerator(activity.getApplicationContext());
        pythonExercises = new PythonExerciseGenerator(activity.getApplicationContext());
    }
}
