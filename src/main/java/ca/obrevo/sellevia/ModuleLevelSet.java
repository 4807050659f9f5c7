/*
 * Maps each module name to a vector of level names in one Hashtable and answers membership
 * queries; getModuleNames and getLevels return the table's own key set and vectors. putModule
 * replaces any earlier vector stored under the same name. The write method hands the whole table
 * to t.a, and the read method replaces the table with the cast result of t.a on the input,
 * ignoring the int argument.
 */
package ca.obrevo.sellevia;

import com.codename1.h.t;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

public class ModuleLevelSet implements com.codename1.h.g {
    
    
    private Hashtable<String, Vector<String>> modules;
    
    public ModuleLevelSet(){
        modules = new Hashtable<String,Vector<String>>();
    }
    
    public void putModule(String name, Vector<String> levels){
        modules.put(name, levels);
    }
    
    public boolean hasLevel(String module, String level){
        if (modules.containsKey(module)){
            Vector<String> levels = modules.get(module);
            // For example, with "A" mapped to ["1","2"], hasLevel("A","2") is true, while
            // hasLevel("B","2") is false because "B" is not a key.
            return (levels.contains(level));
        } else {
            return false;
        }
    }

    public Set<String> getModuleNames(){
        return modules.keySet();
    }

    public Vector<String> getLevels(String module){
        return modules.get(module);
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public void a(DataOutputStream d) throws IOException {
        t.a(modules, d);
    }

    @Override
    public void a(int i, DataInputStream di) throws IOException {
        modules = (Hashtable<String,Vector<String>>) t.a(di);
    }

    @Override
    public String c() {
        return "ca.obrevo.sellevia.ModuleLevelSet";
    }

    public boolean hasModule(String moduleName){
        return this.modules.containsKey(moduleName);
    }
    
    public boolean isEmpty(){
        return modules.isEmpty();
    }
    
}
