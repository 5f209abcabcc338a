package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Plain data of the stand-in backend, loaded from seed.json by Gson; orders and follows are changed at run time. */
final class Seed {
    AppVersion appVersion;
    int vipPrice;
    Map<String, String> consultUnits = new LinkedHashMap<>();
    Student student;
    /** dictType -> [[value, label], ...] in display order. */
    Map<String, List<List<String>>> dictionaries = new LinkedHashMap<>();
    List<TitleGroup> titleGroups = new ArrayList<>();
    List<District> districts = new ArrayList<>();
    List<SchoolType> schoolTypes = new ArrayList<>();
    List<School> schools = new ArrayList<>();
    List<Node> sciences = new ArrayList<>();
    List<Node> specialties = new ArrayList<>();
    List<Teacher> teachers = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Topic> hotTopics = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Order> orders = new ArrayList<>();

    static final class AppVersion { int id; int versionCode; String versionName; int forceUpdate; String content; String apkName; }

    static final class Student {
        String studentId, userId, userName, password, telephone, wechatAccount;
        String fullName, birthday, avatar, readingSchool, specialtyId, livingCity;
        int gender, isDegree, vip;
        States states;
        List<String> followDomains = new ArrayList<>();
    }

    static final class States { int firstState, secondState, thirdState; }

    static final class TitleGroup { String label; List<String> titles = new ArrayList<>(); }

    static final class District { String districtId, districtName; List<District> children = new ArrayList<>(); }

    static final class SchoolType { String schoolTypeId, schooleTypeDesp; }

    static final class School { String schoolId, schoolName, districtId, schoolTypeId, schoolBadge; List<String> levels = new ArrayList<>(); }

    /** A science or specialty tree node; parentId null = top level. */
    static final class Node { String id, name, parentId; }

    static final class Teacher {
        String teacherId, fullName, gender, workSchoolId, title, tutorTypeId, scienceId, specialtyId, registerTime;
        String researchFields, educationBackground, workExperience, personalProfile;
        int isPlatform;
        List<String> domains = new ArrayList<>();
        List<Price> prices = new ArrayList<>();
        Stats stats = new Stats();
        List<String> closedSlots = new ArrayList<>();

        Price price(String confId) {
            for (Price p : prices) if (p.id.equals(confId)) return p;
            return null;
        }
    }

    static final class Price { String id, type; int price; }

    static final class Stats { double avgScore; int imageTextConsultCount, voiceConsultCount, imageTextDuration, voiceTextDuration; }

    static final class Banner { int id, sort; String title, picUrl, infoId; }

    static final class Topic { int id, hot; String title, description, domainId, createTime; }

    static final class News { int id, reads, hearts; String title, description, domainId, createTime; }

    static final class Order {
        String orderId, orderNo, studentId, teacherId, consultPriceConfId, consultTypeId, state, payment, domainId;
        int amount;
        Integer createdMinutesAgo, paidMinutesAgo;
        Appointment appointment;
        Question question;
        transient java.time.LocalDateTime createTime, payTime;
    }

    static final class Appointment { int dayOffset; String daySlice, timeSlice; int weekNo; }

    static final class Question { String questionId, questionDesp, domainId, createTime; List<String> pics = new ArrayList<>(); }

    static Seed load(Path file) throws IOException {
        Seed s;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Seed.class);
        }
        s.check();
        return s;
    }

    boolean hasCode(String dictType, String value) {
        for (List<String> e : dictionaries.getOrDefault(dictType, List.of())) if (e.get(0).equals(value)) return true;
        return false;
    }

    String label(String dictType, String value) {
        for (List<String> e : dictionaries.getOrDefault(dictType, List.of())) if (e.get(0).equals(value)) return e.get(1);
        return null;
    }

    Teacher teacher(String id) {
        for (Teacher t : teachers) if (t.teacherId.equals(id)) return t;
        return null;
    }

    School school(String id) {
        for (School s : schools) if (s.schoolId.equals(id)) return s;
        return null;
    }

    static Node node(List<Node> tree, String id) {
        for (Node n : tree) if (n.id.equals(id)) return n;
        return null;
    }

    /** Every code the seed uses must exist, so the app's label lookups never miss. */
    private void check() {
        List<String> bad = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (Teacher t : teachers) {
            if (!ids.add(t.teacherId)) bad.add("duplicate teacher " + t.teacherId);
            if (!hasCode("education_title", t.title)) bad.add(t.teacherId + " title " + t.title);
            if (!hasCode("tutor_type", t.tutorTypeId)) bad.add(t.teacherId + " tutorType " + t.tutorTypeId);
            for (String d : t.domains) if (!hasCode("education_domain", d)) bad.add(t.teacherId + " domain " + d);
            if (t.domains.isEmpty()) bad.add(t.teacherId + " has no domain");
            if (t.isPlatform == 0 && school(t.workSchoolId) == null) bad.add(t.teacherId + " school " + t.workSchoolId);
            if (node(sciences, t.scienceId) == null) bad.add(t.teacherId + " science " + t.scienceId);
            if (node(specialties, t.specialtyId) == null) bad.add(t.teacherId + " specialty " + t.specialtyId);
            for (String c : t.closedSlots) if (!StubServer.SLOTS.contains(c)) bad.add(t.teacherId + " closed slot " + c);
            for (Price p : t.prices) {
                if (!hasCode("consult_type", p.type)) bad.add(t.teacherId + " price type " + p.type);
                if (!ids.add("price:" + p.id)) bad.add("duplicate price conf " + p.id);
            }
        }
        for (School s : schools) {
            for (String l : s.levels) if (!hasCode("school_level", l)) bad.add(s.schoolId + " level " + l);
            if (schoolTypes.stream().noneMatch(x -> x.schoolTypeId.equals(s.schoolTypeId))) bad.add(s.schoolId + " type " + s.schoolTypeId);
            if (districtName(s.districtId) == null) bad.add(s.schoolId + " district " + s.districtId);
        }
        for (Topic t : hotTopics) if (!hasCode("education_domain", t.domainId)) bad.add("topic " + t.id + " domain " + t.domainId);
        for (String d : student.followDomains) if (!hasCode("education_domain", d)) bad.add("student follows " + d);
        for (Order o : orders) {
            Teacher t = teacher(o.teacherId);
            if (t == null || t.price(o.consultPriceConfId) == null) bad.add(o.orderId + " teacher/price");
            if (!hasCode("order_status", o.state)) bad.add(o.orderId + " state " + o.state);
            if (o.appointment != null && !StubServer.SLOTS.contains(o.appointment.timeSlice)) bad.add(o.orderId + " slot");
        }
        if (!bad.isEmpty()) throw new IllegalStateException("inconsistent seed: " + bad);
    }

    /** Name of a province or city, or null. */
    String districtName(String id) {
        District d = district(id);
        return d == null ? null : d.districtName;
    }

    District district(String id) {
        for (District p : districts) {
            if (p.districtId.equals(id)) return p;
            for (District c : p.children) if (c.districtId.equals(id)) return c;
        }
        return null;
    }

    /** The province a city belongs to (null for a province or an unknown id). */
    String districtParent(String id) {
        for (District p : districts) for (District c : p.children) if (c.districtId.equals(id)) return p.districtId;
        return null;
    }
}
