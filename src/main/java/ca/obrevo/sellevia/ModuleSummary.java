package ca.obrevo.sellevia;

import app.sellevia.model.Answer;
import app.sellevia.model.LearnableSpec;
import app.sellevia.model.Testable;

/**
 * One test question: the learnable it belongs to, the question, how many of its answers are
 * correct and whether it was answered correctly.
 */
public class ModuleSummary{
    public LearnableSpec learnable;
    public Testable testable;
    public boolean answeredCorrectly;
    public int correctAnswerCount;
    
    public ModuleSummary(LearnableSpec learnable, Testable testable){
        this.learnable = learnable;
        this.testable = testable;
        correctAnswerCount = 0;
        for (Answer answer: testable.getAnswers().values()){
            if (answer.isCorrect()){
                correctAnswerCount++;
            }
        }
    }
}
