package ca.obrevo.sellevia;

import app.sellevia.model.Answer;
import app.sellevia.model.LearnableSpec;
import app.sellevia.model.Testable;

/**
 * Pairs a module with its map and counts the map entries whose flag is set.
 */
public class ModuleSummary{
    public LearnableSpec owner;
    public Testable moduleMap;
    public boolean enabled;
    public int activeCount;
    
    public ModuleSummary(LearnableSpec mapper, Testable moduleMap){
        this.owner = mapper;
        this.moduleMap = moduleMap;
        activeCount = 0;
        for (Answer question: moduleMap.getAnswers().values()){
            if (question.isCorrect()){
                activeCount++;
            }
        }
    }
}
