/*
 * Holds one learnable item of a module (its ids, flags, description, level, question map, sound,
 * pictures, GIFs and videos) and moves it between forms: the map read by the map constructor and
 * written by toMap, a binary stream through externalize and internalize, and independent copies
 * through deepCopy. matches compares two items field by field, and its list helpers ignore element
 * order. The stream layout is versioned: externalize writes the version 4 layout, and internalize
 * gives defaults to fields that older versions did not write.
 */
package app.sellevia.model;

import ca.a.a.a.a_2;
import ca.a.a.a.c_2;
import com.codename1.io.Externalizable;
import com.codename1.io.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class LearnableSpec implements Externalizable, Serializable {
    private String learnableId;
    String name;
    String moduleId;
    boolean testable;
    boolean trainable;
    String categoryId;
    String videoUrl;
    private CacheableSound soundFile;
    private Vector<LearnableUrl> videos;
    private Vector<LearnablePicture> images;
    private Vector<LearnableGif> gifImages;
    String description;
    HashMap<String, Testable> questions;
    private boolean enabled;
    private String level;

    public LearnableSpec() {
    }

    /**
     * Fields are read in the order below, all inside one try. If any step throws, the exception is
     * printed and every field after it keeps its default, so an item can come back partly filled.
     */
    public LearnableSpec(ca.a.a.a.c_2 json){
        try {
            learnableId = (String)json.a("learnableID");
            trainable = (boolean)json.a("trainable");
            testable = (boolean)json.a("testable");
            name = (String)json.a("name");
            moduleId = (String)json.a("moduleID");
            categoryId = (String)json.a("categoryID");
            videoUrl = (String)json.a("videoURL");
            // In one branch each entry under "videos" gives a caption and url. In the other,
            // videoURL becomes a single entry captioned with the name plus " Video" (name
            // "Greeting" gives "Greeting Video"). A null or empty videoURL leaves the list empty.
            if (json.g("videos")){
                a_2 vidList = (a_2)json.a("videos");
                int vidsCount = vidList.a();
                videos = new Vector<LearnableUrl>();
                for (int i=0;i<vidsCount;i++) {
                    c_2 vid = (c_2)vidList.a(i);
                    videos.add(new LearnableUrl(vid.f("caption"), vid.f("url")));
                }
            } else {
                videos = new Vector<LearnableUrl>();
                if (videoUrl!=null&&!videoUrl.equals("")) {
                    videos.add(new LearnableUrl(name + " Video",videoUrl));
                }
            }
            description = (String)json.a("description");
            // CacheableSound.read is given the key and the whole map, so it finds "soundFile"
            // itself.
            soundFile = CacheableSound.read("soundFile", json);
            // An absent level becomes "", the same default internalize uses for streams older than
            // version 2.
            if (json.g("level")) {
                level = json.f("level");
            } else {
                level = "";
            }
            // Each entry under "questionList" becomes a Testable stored under its own question
            // text, not under the key it had in the map. Two entries with the same question text
            // leave only the last one read.
            c_2 qmap = (c_2)json.a("questionList");
            Iterator qlist = qmap.a();
            questions = new HashMap<String, Testable>();
            while (qlist.hasNext()) {
                Testable q = new Testable((c_2)qmap.a((String)qlist.next()));
                questions.put(q.getQuestion(), q);
            }
            a_2 mapImages = (a_2)json.a("images");
            int numImages = mapImages.a();
            images = new Vector<LearnablePicture>();
            for (int i=0;i<numImages;i++) {
                c_2 image = (c_2)mapImages.a(i);
                // A picture without a caption keeps a null caption, but it is still added to the
                // list.
                String caption = null;
                if (image.g("caption")){
                    caption = image.f("caption");
                }
                // The picture's file is read through CacheableFile.read under the "file" key of
                // that image entry.
                LearnablePicture lpic = new LearnablePicture(
                        caption,
                        CacheableFile.read("file", image));
                images.add(lpic);
            }
            // Without "gifImages" the list is empty, as internalize leaves it for older data.
            gifImages = new Vector<LearnableGif>();
            if (json.g("gifImages")) {
                a_2 jimages = (a_2) json.a("gifImages");
                int jimageSize = jimages.a();
                for (int i = 0; i < jimageSize; i++) {
                    c_2 image = (c_2) jimages.a(i);
                    String caption = null;
                    if (image.g("caption")) {
                        caption = image.f("caption");
                    }
                    // When the "file" branch is not taken, the GIF is still added with a null
                    // file. deepCopy and toMap then carry that null along.
                    CacheableGif file = (image.g("file"))
                            ?new CacheableGif(image.e("file"))
                            :null;

                    LearnableGif img = new LearnableGif(
                            caption,
                            file);
                    gifImages.add(img);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Every argument is stored as given, and the lists and map are not copied, so the caller's
     * collections are shared with this item. enabled stays false here.
     */
    public LearnableSpec(String learnableId,
                         boolean    trainable,
                         boolean    testable,
                         String name,
                         String moduleId,
                         String categoryId,
                         String videoUrl,
                         String  description,
                         String  level,
                         HashMap<String, Testable> questions,
                         CacheableSound soundFile,
                        Vector<LearnablePicture> images,
                         Vector<LearnableGif> gifImages,
                         Vector<LearnableUrl> videos
                         ) {
        this.learnableId = learnableId;
        this.trainable = trainable;
        this.testable = testable;
        this.name = name;
        this.moduleId = moduleId;
        this.categoryId = categoryId;
        this.videoUrl = videoUrl;
        this.videos = videos;
        this.description = description;
        this.level = level;
        this.questions = questions;
        this.images = images;
        this.gifImages = gifImages;
        this.soundFile = soundFile;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CacheableSound getSound() {
        return soundFile;
    }

    public Vector<LearnablePicture> getImages() {
        return images;
    }

    public Vector<LearnableGif> getGifImages() {
        return gifImages;
    }

    public String getLearnableId() {
        return learnableId;
    }

    public String getName() {
        return name;
    }

    public String getModuleId() {
        return moduleId;
    }

    public boolean isTestable() {
        return testable;
    }

    public boolean isTrainable() {
        return trainable;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public HashMap<String,Testable> getTestables() {
        return questions;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Vector<LearnableUrl> getVideos() {
        return videos;
    }

    public String getDescription() {
        return description;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Uses the same keys that the map constructor reads. It loops over videos, questions, images
     * and gifImages without null checks. If one of them is null, the exception is printed, and the
     * map is returned holding only the keys written before that point. enabled is not written.
     */
    public c_2 toMap() {
        c_2 map = new c_2();
        try {
            map.a("learnableID", learnableId);
            map.a("name", name);
            map.a("moduleID", moduleId);
            map.a("testable", testable);
            map.a("trainable", trainable);
            map.a("categoryID", categoryId);
            map.a("videoURL", videoUrl);
            a_2 vlist = new a_2();
            for (LearnableUrl url : videos) {
                vlist.a(url.toMap());
            }
            map.a("videos", vlist);
            map.a("description", description);
            map.a("level", level);
            c_2 qmap = new c_2();
            // Each question goes in under its map key, and the map constructor re-keys it by
            // question text when it reads it back.
            for (String key : questions.keySet()) {
                qmap.a(key, questions.get(key).toMap());
            }
            map.a("questionList", qmap);
            a_2 imageList = new a_2();
            for (LearnablePicture img: images) {
                imageList.a(img.toMap());
            }
            map.a("images", imageList);
            a_2 gifImageList = new a_2();
            for (LearnableGif img: gifImages) {
                gifImageList.a(img.toMap());
            }
            map.a("gifImages", gifImageList);
            // An absent sound is still written, with a null value.
            map.a("soundFile", soundFile == null ? null : soundFile.toMap());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return map;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return deepCopy();
    }

    /**
     * Builds new collections and new wrapper objects for every element, so changing the copy's
     * lists, pictures or sound does not touch this item. Strings are shared because they cannot
     * change. A question whose copy throws is printed and left out of the copied map.
     */
    public LearnableSpec deepCopy() {
        HashMap<String, Testable> questionCopies = new HashMap<String, Testable>();
        Iterator itr = questions.keySet().iterator();
        while (itr.hasNext()) {
            String question = (String)itr.next();
            try {
                questionCopies.put(question,questions.get(question).copy());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Vector<LearnablePicture> pictures = new Vector<LearnablePicture>();
        for (LearnablePicture pic: images) {
            // Picture files are copied with copy() and GIF files with duplicate(). A null file
            // stays null in the copy.
            pictures.add(new LearnablePicture(pic.getCaption(), pic.getFile() == null ? null : pic.getFile().copy()));
        }
        Vector<LearnableGif> gifs = new Vector<LearnableGif>();
        for (LearnableGif gif: gifImages) {
            gifs.add(new LearnableGif(gif.getCaption(), gif.getFile() == null ? null : gif.getFile().duplicate()));
        }
        Vector<LearnableUrl> videoCopies = new Vector<LearnableUrl>();
        for (LearnableUrl url : videos) {
            videoCopies.add(new LearnableUrl(url.getCaption(),url.getUrl()));
        }
        // The sound is rebuilt from its hash, file name and url instead of being shared.
        return new LearnableSpec(
                learnableId,
                trainable,
                testable,
                name,
                moduleId,
                categoryId,
                videoUrl,
                description,
                level,
                questionCopies,
                soundFile == null ? null : new CacheableSound(soundFile.getFileHash(), soundFile.getFileName(), soundFile.getUrl()),
                pictures,
                gifs,
                videoCopies
                );
    }

    /**
     * True when both strings are null or both are equal. For example, (null, "") is false and
     * (null, null) is true.
     */
    private boolean sameString(String s1, String s2) {
        return (s1!=null&&s1.equals(s2)||s1==null&&s2==null);
    }
    /**
     * A null other gives false. Otherwise all seven strings must agree under sameString, the two
     * flags must be equal, and the sound, questions, pictures, GIFs and videos must match through
     * the helpers below. enabled is not compared.
     */
    protected boolean matches(LearnableSpec other) {
        boolean sameStrings=false;
        if (other!=null) {
            sameStrings = sameString(other.learnableId,learnableId)
                    && sameString(other.name,name)
                    && sameString(other.description,description)
                    && sameString(other.videoUrl,videoUrl)
                    && sameString(other.moduleId,moduleId)
                    && sameString(other.categoryId,categoryId)
                    && sameString(other.level,level);
        }
        // The sound matches when both are null, or when the other's sound is non-null and sameFile
        // accepts ours.
        return (other!=null)
              && sameStrings
            && (other.isTestable()==testable)
            && (other.isTrainable()==trainable)
            && ((other.soundFile==null&&soundFile==null)||(other.soundFile!=null&&other.soundFile.sameFile(soundFile)))
            && sameQuestions(other.questions, questions)
            && sameImages(other.images, images)
            && sameGifImages(other.gifImages, gifImages)
            && sameVideos(other.videos, videos);

    }

    /**
     * One null list against one non-null list gives false, and two null lists give true. Otherwise
     * the sizes must be equal and every picture in images1 must be sameAs some picture in images2,
     * in any position. For example, [A, B] against [B, A] is true.
     */
    private boolean sameImages(Vector<LearnablePicture> images1,
                               Vector<LearnablePicture> images2) {
        boolean sameimages = ((images1==null&&images2!=null)||(images2==null&&images1!=null))
                ?false
                :((images1==null&&images2==null))? true:(images1.size()==images2.size());
        if (sameimages && images1!=null && images2!=null) {
            for (LearnablePicture im1 : images1) {
                boolean sameim = false;
                for (LearnablePicture im2: images2) {
                    sameim = im1.sameAs(im2);
                    // Stop scanning images2 as soon as a partner for im1 is found. One picture
                    // with no partner decides the whole result.
                    if (sameim)
                        break;
                }
                if (!sameim) {
                    sameimages = false;
                    break;
                }
            }

        }
        return sameimages;
    }

    /**
     * Uses the same null, size and any-position rules as sameImages, comparing GIFs with
     * LearnableGif.sameAs.
     */
    private boolean sameGifImages(Vector<LearnableGif> images1, Vector<LearnableGif> images2) {
        boolean sameimages = ((images1==null&&images2!=null)||(images2==null&&images1!=null))
                ?false
                :((images1==null&&images2==null))? true:(images1.size()==images2.size());
        if (sameimages && images1!=null && images2!=null) {
            for (LearnableGif im1 : images1) {
                boolean sameim = false;
                for (LearnableGif im2: images2) {
                    sameim = im1.sameAs(im2);
                    if (sameim)
                        break;
                }
                if (!sameim) {
                    sameimages = false;
                    break;
                }
            }

        }
        return sameimages;
    }

    /**
     * Uses the same null, size and any-position rules as sameImages. Videos pair up only when
     * LearnableUrl.matches finds both caption and url equal.
     */
    private boolean sameVideos(Vector<LearnableUrl> videos1,
                               Vector<LearnableUrl> videos2) {
        boolean samevideos = ((videos1==null&&videos2!=null)||(videos2==null&&videos1!=null))
            ?false
            :((videos1==null&&videos2==null))? true:(videos1.size()==videos2.size());
        if (samevideos && videos1!=null && videos2!=null) {
            for (LearnableUrl url1 : videos1) {
                boolean samevideo = false;
                for (LearnableUrl url2  :videos2) {
                    samevideo = url1.matches(url2);
                    if (samevideo)
                        break;
                }
                if (!samevideo) {
                    samevideos = false;
                    break;
                }
            }

        }
        return (samevideos);
    }

    /**
     * Questions are paired by key, not by position. With equal sizes, requiring every key of
     * questions1 to exist in questions2 makes the two key sets identical. Each pair must then pass
     * Testable.matches.
     */
    private boolean sameQuestions(HashMap<String,Testable> questions1,HashMap<String,Testable>questions2) {
        boolean samequestions = ((questions1==null&&questions2!=null)||(questions2==null&&questions1!=null))
            ?false
            :((questions1==null&&questions2==null))? true:(questions1.size()==questions2.size());
        if (samequestions && questions1!=null && questions2!=null) {
            Iterator<String> items = questions1.keySet().iterator();
            while (items.hasNext()) {
                String key = items.next();
                Testable testq2 = questions2.get(key);
                if (testq2==null) {
                    samequestions = false;
                    break;
                }
                // Each comparison overwrites the flag, and the loop stops at the first mismatch,
                // so true survives only if every key matched.
                samequestions=questions1.get(key).matches(testq2);
                if (!samequestions) {
                    break;
                }

            }
        }
        return (samequestions);
    }

    /**
     * The write order here must equal the read order in internalize for the current version. A new
     * field belongs at the end with a higher getVersion, so internalize can skip it for older
     * streams.
     */
    @Override
    public void externalize(DataOutputStream dataOutputStream) throws IOException {
        Util.writeUTF(learnableId, dataOutputStream);
        Util.writeUTF(name, dataOutputStream);
        Util.writeUTF(moduleId, dataOutputStream);
        dataOutputStream.writeBoolean(testable);
        dataOutputStream.writeBoolean(trainable);
        Util.writeUTF(categoryId, dataOutputStream);
        Util.writeUTF(videoUrl, dataOutputStream);
        Util.writeUTF(description, dataOutputStream);
        Util.writeObject(questions, dataOutputStream);
        Util.writeObject(images, dataOutputStream);
        Util.writeObject(soundFile, dataOutputStream);
        dataOutputStream.writeBoolean(enabled);
        Util.writeUTF(level, dataOutputStream);
        Util.writeObject(videos, dataOutputStream);
        Util.writeObject(gifImages, dataOutputStream);
    }

    @Override
    public String getObjectId() {
        // Util.readObject finds the class for stored objects by this id, so changing it would stop
        // stored items from loading.
        return "ca.obrevo.sellevia.LearnableSpec";
    }

    @Override
    public int getVersion() {
        // Going by internalize: version 1 added enabled, 2 added level, 3 added videos and stored
        // the sound as a CacheableSound, and 4 added gifImages.
        return 4;
    }

    @Override
    public void internalize(int version, DataInputStream dataInputStream) throws IOException {
        learnableId = Util.readUTF(dataInputStream);
        name = Util.readUTF(dataInputStream);
        moduleId = Util.readUTF(dataInputStream);
        testable = dataInputStream.readBoolean();
        trainable = dataInputStream.readBoolean();
        categoryId = Util.readUTF(dataInputStream);
        videoUrl = Util.readUTF(dataInputStream);
        description = Util.readUTF(dataInputStream);
        questions = (HashMap<String, Testable>) Util.readObject(dataInputStream);
        images = (Vector<LearnablePicture>) Util.readObject(dataInputStream);
        if (version < 3) {
            // before version 3 the sound was stored as a plain cached file
            CacheableFile cf = (CacheableFile)Util.readObject(dataInputStream);
            // The old cached file keeps its hash, name and url as a CacheableSound, and a missing
            // file stays null.
            soundFile = (cf==null)?null:new CacheableSound(cf.getFileHash(), cf.getFileName(), cf.getUrl());
        } else {
            soundFile = (CacheableSound) Util.readObject(dataInputStream);
        }
        // Each guarded read runs only when that version wrote the field. Reading a field that is
        // absent would consume the bytes of whatever follows, and every field read after it would
        // be wrong.
        enabled = (version>=1)?dataInputStream.readBoolean():false;
        level = (version>=2)?Util.readUTF(dataInputStream):"";
        videos = (version>=3)?(Vector<LearnableUrl>)Util.readObject(dataInputStream):new Vector<LearnableUrl>();
        gifImages =(version>=4)?(Vector<LearnableGif>)Util.readObject(dataInputStream):new Vector<LearnableGif>();
    }
}
