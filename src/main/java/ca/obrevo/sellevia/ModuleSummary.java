package ca.obrevo.sellevia;

import app.sellevia.model.Answer;
import app.sellevia.model.LearnableSpec;
import app.sellevia.model.Testable;

/**
 * Pairs a module with its map and counts the map entries whose flag is set.
 */
public class ModuleSummary{
    public LearnableSpec learnable;
    public Testable testable;
    public boolean answeredCorrectly;
    public int correctAnswerCount;
    
    public ModuleSummary(LearnableSpec mapper, Testable moduleMap){
        this.learnable = mapper;
        this.testable = moduleMap;
        correctAnswerCount = 0;
        for (Answer question: moduleMap.getAnswers().values()){
            if (question.isCorrect()){
                correctAnswerCount++;
            }
        }
    }
}
