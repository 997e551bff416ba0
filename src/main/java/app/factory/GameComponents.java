package app.factory;

import com.zenvitra.consolegameslv02.MainActivity;

import app.jalvora.ExerciseGenerator;
import app.jalvora.PythonExerciseGenerator;
import app.jalvora.QuestionGenerator;
import app.jalvora.RecursionQuestionGenerator;
import app.settings.AppSettings;

public class GameComponents {
    public QuestionGenerator primaryRenderer;
    public QuestionGenerator secondaryRenderer;
    public RecursionQuestionGenerator timer;
    public PythonExerciseGenerator storage;

    public ExerciseGenerator renderer0;
    public ExerciseGenerator renderer1;
    public ExerciseGenerator renderer2;
    public ExerciseGenerator renderer3;
    public ExerciseGenerator renderer4;
    public ExerciseGenerator renderer5;

    public String questState;

    /**
     * Every generator is given the application context rather than the activity itself. The
     * ExerciseGenerator instances get indexes 0 to 5, and the QuestionGenerator instances get 0
     * and 1. questState is not set here, so it stays null until assigned elsewhere.
     */
    public GameComponents(AppSettings appSettings, MainActivity activity) {
        primaryRenderer = new QuestionGenerator(activity.getApplicationContext(),
                0);
        renderer0 = new ExerciseGenerator(activity.getApplicationContext(), 0);
        renderer1 = new ExerciseGenerator(activity.getApplicationContext(), 1);
        renderer2 = new ExerciseGenerator(activity.getApplicationContext(), 2);
        renderer3 = new ExerciseGenerator(activity.getApplicationContext(), 3);
        renderer4 = new ExerciseGenerator(activity.getApplicationContext(), 4);
        renderer5 = new ExerciseGenerator(activity.getApplicationContext(), 5);
        secondaryRenderer = new QuestionGenerator(activity.getApplicationContext(),
                1);
        timer = new RecursionQuestionGenerator(activity.getApplicationContext());
        storage = new PythonExerciseGenerator(activity.getApplicationContext());
    }
}
