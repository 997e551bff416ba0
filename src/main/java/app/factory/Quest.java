/*
 * Plain holder that the quiz generators fill through public fields and setters.
 */
package app.factory;

/**
 * One quiz question: the Python snippet, the prompt, four options and the right answer.
 */
public class Quest {
    public String code;
    public String questionText;
    /**
     * Expected to equal one of option1 to option4 exactly.
     */
    public String rightAnswer;
    public String option1;
    public String option2;
    public String option3;
    public String option4;

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * setQuestion, setQuestionText and setPrompt all write questionText, so the last call wins.
     */
    public void setQuestion(String question) {
        questionText = question;
    }

    public void setQuestionText(String question) {
        questionText = question;
    }

    public void setPrompt(String question) {
        questionText = question;
    }
}
