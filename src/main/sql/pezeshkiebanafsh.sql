-- Seed database for the Pezeshki-e Banafsh reference app.
-- Build: sqlite3 target/assets/pezeshkiebanafsh.db < src/main/sql/pezeshkiebanafsh.sql
PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- Main menu sections (ispay = 1: paid section)
CREATE TABLE main (id INTEGER PRIMARY KEY, name TEXT, ispay INTEGER);
INSERT INTO main VALUES (1, 'داروها', 1);
INSERT INTO main VALUES (2, 'گیاهان دارویی', 1);
INSERT INTO main VALUES (3, 'عسل', 0);
INSERT INTO main VALUES (4, 'میوه‌ها', 0);
INSERT INTO main VALUES (5, 'عرقیجات', 0);
INSERT INTO main VALUES (6, 'دمنوش‌ها', 0);
INSERT INTO main VALUES (7, 'ادویه', 0);
INSERT INTO main VALUES (8, 'بیمارستان‌ها', 0);
INSERT INTO main VALUES (9, 'داروخانه‌ها', 0);
INSERT INTO main VALUES (11, 'آزمایش‌ها', 0);

-- Drugs
CREATE TABLE tbl_Category (CatId INTEGER PRIMARY KEY, CatName TEXT, CatPersianName TEXT);
INSERT INTO tbl_Category VALUES (1, 'Analgesics', 'مسکن‌ها');
INSERT INTO tbl_Category VALUES (2, 'Antibiotics', 'آنتی‌بیوتیک‌ها');
INSERT INTO tbl_Category VALUES (3, 'Antihistamines', 'آنتی‌هیستامین‌ها');

CREATE TABLE tbl_Company (CoId INTEGER PRIMARY KEY, CoName TEXT);
INSERT INTO tbl_Company VALUES (1, 'داروسازی البرز');
INSERT INTO tbl_Company VALUES (2, 'داروسازی سینا');

CREATE TABLE tbl_Drugs (
  DrId INTEGER PRIMARY KEY,
  DrName TEXT,
  DrCatId INTEGER,
  DrMeghdarMasraf TEXT,
  DrAvarez TEXT,
  DrWarning TEXT,
  DrTadakhol TEXT,
  DrNotes TEXT,
  DrMechanism TEXT,
  DrUsage TEXT,
  DrNoUsage TEXT,
  DrPharmaco TEXT,
  DrAshkal TEXT,
  DrIsFavorit INTEGER DEFAULT 0
);
INSERT INTO tbl_Drugs VALUES (1, 'Acetaminophen', 1,
  'بزرگسالان ۵۰۰ میلی‌گرم هر ۶ ساعت، حداکثر ۴ گرم در روز.',
  'عوارض: به ندرت بثورات پوستی و در مصرف زیاد آسیب کبدی.',
  'هشدار: در بیماران کبدی و مصرف‌کنندگان الکل با احتیاط مصرف شود.',
  'مصرف همزمان با وارفارین ممکن است اثر ضد انعقادی را افزایش دهد.',
  'از مصرف همزمان چند فرآورده حاوی استامینوفن خودداری شود.',
  'با مهار سنتز پروستاگلاندین در دستگاه عصبی مرکزی اثر می‌کند.',
  'تسکین درد خفیف تا متوسط و کاهش تب.',
  'نارسایی شدید کبدی و حساسیت به دارو.',
  'به سرعت از دستگاه گوارش جذب و در کبد متابولیزه می‌شود.',
  'قرص ۳۲۵ و ۵۰۰ میلی‌گرمی، شربت و شیاف.',
  0);
INSERT INTO tbl_Drugs VALUES (2, 'Ibuprofen', 1,
  'بزرگسالان ۲۰۰ تا ۴۰۰ میلی‌گرم هر ۶ تا ۸ ساعت همراه غذا.',
  'عوارض: سوء هاضمه، تهوع و در موارد نادر خونریزی گوارشی.',
  'هشدار: در زخم معده و سه ماهه سوم بارداری مصرف نشود.',
  'با آسپرین و داروهای ضد انعقاد خطر خونریزی را افزایش می‌دهد.',
  'بهتر است همراه غذا یا شیر مصرف شود.',
  'با مهار آنزیم سیکلواکسیژناز تولید پروستاگلاندین را کاهش می‌دهد.',
  'درد، تب، التهاب مفاصل و دردهای قاعدگی.',
  'زخم فعال گوارشی و حساسیت به داروهای ضد التهاب.',
  'جذب خوراکی خوب و نیمه‌عمر حدود دو ساعت دارد.',
  'قرص ۲۰۰ و ۴۰۰ میلی‌گرمی و سوسپانسیون خوراکی.',
  0);
INSERT INTO tbl_Drugs VALUES (3, 'Amoxicillin', 2,
  'بزرگسالان ۵۰۰ میلی‌گرم هر ۸ ساعت به مدت ۷ تا ۱۰ روز.',
  'عوارض: اسهال، تهوع و بثورات پوستی.',
  'هشدار: در افراد حساس به پنی‌سیلین مصرف نشود.',
  'ممکن است اثر قرص‌های ضد بارداری خوراکی را کاهش دهد.',
  'دوره درمان حتی پس از بهبود علائم کامل شود.',
  'با مهار ساخت دیواره سلولی باکتری اثر باکتری‌کشی دارد.',
  'عفونت‌های گوش، گلو، دستگاه ادراری و تنفسی.',
  'سابقه حساسیت به پنی‌سیلین‌ها.',
  'از راه خوراکی به خوبی جذب و از راه کلیه دفع می‌شود.',
  'کپسول ۲۵۰ و ۵۰۰ میلی‌گرمی و سوسپانسیون.',
  0);
INSERT INTO tbl_Drugs VALUES (4, 'Azithromycin', 2,
  'بزرگسالان ۵۰۰ میلی‌گرم روزانه به مدت ۳ روز.',
  'عوارض: دل‌درد، اسهال و سردرد.',
  'هشدار: در بیماران دارای اختلال ریتم قلب با احتیاط مصرف شود.',
  'آنتی‌اسیدهای حاوی آلومینیوم جذب آن را کاهش می‌دهند.',
  'یک ساعت قبل یا دو ساعت بعد از غذا مصرف شود.',
  'با اتصال به ریبوزوم باکتری ساخت پروتئین را مهار می‌کند.',
  'عفونت‌های تنفسی، پوستی و برخی عفونت‌های مقاربتی.',
  'حساسیت به ماکرولیدها و بیماری شدید کبدی.',
  'نیمه‌عمر طولانی دارد و در بافت‌ها تجمع می‌یابد.',
  'قرص و کپسول ۲۵۰ و ۵۰۰ میلی‌گرمی.',
  0);
INSERT INTO tbl_Drugs VALUES (5, 'Cetirizine', 3,
  'بزرگسالان ۱۰ میلی‌گرم یک بار در روز.',
  'عوارض: خواب‌آلودگی، خشکی دهان و خستگی.',
  'هشدار: هنگام رانندگی و کار با ماشین‌آلات احتیاط شود.',
  'مصرف همزمان با الکل خواب‌آلودگی را تشدید می‌کند.',
  'بهتر است شب‌ها مصرف شود.',
  'گیرنده‌های هیستامین نوع یک را مسدود می‌کند.',
  'آبریزش بینی، عطسه، کهیر و خارش ناشی از حساسیت.',
  'نارسایی شدید کلیه و حساسیت به دارو.',
  'سریع جذب می‌شود و عمدتاً از راه ادرار دفع می‌شود.',
  'قرص ۱۰ میلی‌گرمی و شربت.',
  0);

CREATE TABLE tbl_Products (PrId INTEGER PRIMARY KEY, PrEnglishName TEXT, PrPersianName TEXT, PrCoId INTEGER, PrDrId INTEGER);
INSERT INTO tbl_Products VALUES (1, 'Acetaminophen 500', 'استامینوفن ۵۰۰', 1, 1);
INSERT INTO tbl_Products VALUES (2, 'Paracetamol', 'پاراستامول', 2, 1);
INSERT INTO tbl_Products VALUES (3, 'Ibuprofen 400', 'ایبوپروفن ۴۰۰', 1, 2);
INSERT INTO tbl_Products VALUES (4, 'Amoxicillin 500', 'آموکسی‌سیلین ۵۰۰', 2, 3);
INSERT INTO tbl_Products VALUES (5, 'Azithromycin 250', 'آزیترومایسین ۲۵۰', 1, 4);
INSERT INTO tbl_Products VALUES (6, 'Cetirizine 10', 'ستیریزین ۱۰', 2, 5);

-- Medicinal plants
CREATE TABLE tbl_Plants (id INTEGER PRIMARY KEY, n_scientific TEXT, n_english TEXT, n_farsi TEXT,
  production TEXT, profile TEXT, chemical TEXT, harmful TEXT, fav INTEGER DEFAULT 0);
INSERT INTO tbl_Plants VALUES (1, 'Matricaria chamomilla', 'Chamomile', 'بابونه',
  'در بیشتر مناطق معتدل ایران می‌روید.', 'گیاهی یک‌ساله با گل‌های سفید و مرکز زرد و معطر.',
  'دارای آپیژنین و روغن فرار کامازولن.', 'در افراد حساس به گیاهان تیره کاسنی ممکن است حساسیت ایجاد کند.', 0);
INSERT INTO tbl_Plants VALUES (2, 'Mentha', 'Mint', 'نعناع',
  'در مناطق مرطوب شمال و مرکز ایران کشت می‌شود.', 'گیاهی چندساله با برگ‌های معطر و ساقه چهارگوش.',
  'دارای منتول، منتون و تانن.', 'مصرف زیاد ممکن است ریفلاکس معده را تشدید کند.', 0);
INSERT INTO tbl_Plants VALUES (3, 'Zingiber officinale', 'Ginger', 'زنجبیل',
  'بیشتر در مناطق گرمسیری آسیا کشت می‌شود.', 'گیاهی چندساله که ریزوم آن مصرف خوراکی و دارویی دارد.',
  'دارای جینجرول و شوگائول.', 'در مصرف زیاد ممکن است سوزش معده ایجاد کند.', 0);

-- Lab tests
CREATE TABLE labMain (id INTEGER PRIMARY KEY, faName TEXT, enName TEXT, type INTEGER, fav INTEGER DEFAULT 0);
INSERT INTO labMain VALUES (1, 'شمارش کامل خون', 'CBC', 1, 0);
INSERT INTO labMain VALUES (2, 'قند خون ناشتا', 'FBS', 1, 0);
INSERT INTO labMain VALUES (3, 'آزمایش کامل ادرار', 'Urinalysis', 2, 0);
INSERT INTO labMain VALUES (4, 'کشت ادرار', 'Urine Culture', 2, 0);

-- labContent.id refers to labMain.id (not unique)
CREATE TABLE labContent (id INTEGER, title TEXT, content TEXT, number INTEGER);
INSERT INTO labContent VALUES (1, 'تعریف', 'شمارش گلبول‌های قرمز، سفید و پلاکت‌های خون.', 1);
INSERT INTO labContent VALUES (1, 'مقدار طبیعی', 'گلبول سفید ۴۰۰۰ تا ۱۰۰۰۰ در میکرولیتر.', 2);
INSERT INTO labContent VALUES (2, 'تعریف', 'اندازه‌گیری قند خون پس از ۸ ساعت ناشتایی.', 1);
INSERT INTO labContent VALUES (2, 'مقدار طبیعی', '۷۰ تا ۱۰۰ میلی‌گرم در دسی‌لیتر.', 2);
INSERT INTO labContent VALUES (3, 'تعریف', 'بررسی ظاهر، ترکیبات شیمیایی و رسوب ادرار.', 1);
INSERT INTO labContent VALUES (3, 'مقدار طبیعی', 'ادرار شفاف و بدون قند و پروتئین.', 2);
INSERT INTO labContent VALUES (4, 'تعریف', 'کشت نمونه ادرار برای شناسایی باکتری عامل عفونت.', 1);
INSERT INTO labContent VALUES (4, 'مقدار طبیعی', 'عدم رشد باکتری یا کمتر از ده هزار کلنی.', 2);

-- Fruit, distillates, spices, honey, herbal teas
CREATE TABLE fruit (id INTEGER PRIMARY KEY, title TEXT, content TEXT, fav INTEGER DEFAULT 0);
INSERT INTO fruit VALUES (1, 'سیب', 'سرشار از فیبر است و به تنظیم قند خون کمک می‌کند.', 0);
INSERT INTO fruit VALUES (2, 'انار', 'دارای آنتی‌اکسیدان فراوان و مفید برای سلامت قلب است.', 0);
INSERT INTO fruit VALUES (3, 'پرتقال', 'منبع غنی ویتامین ث و تقویت‌کننده سیستم ایمنی است.', 0);

CREATE TABLE Araghijat (ID INTEGER PRIMARY KEY, Name TEXT, Tabiat TEXT, Content TEXT, fav INTEGER DEFAULT 0);
INSERT INTO Araghijat VALUES (1, 'عرق نعناع', 'گرم', 'برای رفع نفخ و سوء هاضمه مفید است.', 0);
INSERT INTO Araghijat VALUES (2, 'عرق بیدمشک', 'سرد', 'آرام‌بخش است و به تقویت قلب کمک می‌کند.', 0);
INSERT INTO Araghijat VALUES (3, 'عرق کاسنی', 'سرد', 'به پاکسازی کبد و کاهش گرمی بدن کمک می‌کند.', 0);

CREATE TABLE Advie (ID INTEGER PRIMARY KEY, Name TEXT, Tozih TEXT, khavas TEXT, mazerat TEXT, fav INTEGER DEFAULT 0);
INSERT INTO Advie VALUES (1, 'زردچوبه', 'پودر زرد رنگ حاصل از ریشه گیاه زردچوبه.', 'ضد التهاب و مفید برای مفاصل.', 'مصرف زیاد با داروهای ضد انعقاد خطرناک است.', 0);
INSERT INTO Advie VALUES (2, 'دارچین', 'پوست خشک شده درخت دارچین با عطر شیرین.', 'به کاهش قند خون کمک می‌کند.', 'مصرف زیاد در بارداری توصیه نمی‌شود.', 0);
INSERT INTO Advie VALUES (3, 'زیره', 'دانه‌های معطر گیاه زیره سبز.', 'ضد نفخ و تقویت‌کننده گوارش.', 'مصرف زیاد ممکن است سردرد ایجاد کند.', 0);

CREATE TABLE Asal (ID INTEGER PRIMARY KEY, Name TEXT, Content TEXT, fav INTEGER DEFAULT 0);
INSERT INTO Asal VALUES (1, 'عسل گون', 'عسلی روشن و کم‌شیرین که برای گلودرد مفید است.', 0);
INSERT INTO Asal VALUES (2, 'عسل آویشن', 'خاصیت ضد میکروبی دارد و برای سرماخوردگی مفید است.', 0);
INSERT INTO Asal VALUES (3, 'عسل کنار', 'عسلی تیره با طعم قوی که انرژی‌زا است.', 0);

CREATE TABLE Damnosh (ID INTEGER PRIMARY KEY, Name TEXT, Content TEXT, fav INTEGER DEFAULT 0);
INSERT INTO Damnosh VALUES (1, 'دمنوش بابونه', 'آرام‌بخش است و به خواب راحت کمک می‌کند.', 0);
INSERT INTO Damnosh VALUES (2, 'دمنوش گل گاوزبان', 'برای کاهش اضطراب و تقویت اعصاب مفید است.', 0);
INSERT INTO Damnosh VALUES (3, 'دمنوش زنجبیل', 'برای رفع تهوع و گرم کردن بدن مفید است.', 0);

-- Hospitals and pharmacies
CREATE TABLE Bimarestan (ID INTEGER PRIMARY KEY, Name TEXT, City TEXT, Address TEXT, Tell TEXT, fav INTEGER DEFAULT 0);
INSERT INTO Bimarestan VALUES (1, 'بیمارستان امام خمینی', 'تهران', 'بلوار کشاورز، انتهای خیابان قدس', '021-61190000', 0);
INSERT INTO Bimarestan VALUES (2, 'بیمارستان شریعتی', 'تهران', 'خیابان کارگر شمالی', '021-84901000', 0);
INSERT INTO Bimarestan VALUES (3, 'بیمارستان امام رضا', 'مشهد', 'میدان امام رضا', '051-38543031', 0);
INSERT INTO Bimarestan VALUES (4, 'بیمارستان قائم', 'مشهد', 'خیابان احمدآباد', '051-38012000', 0);
INSERT INTO Bimarestan VALUES (5, 'بیمارستان الزهرا', 'اصفهان', 'خیابان صفه', '031-36202020', 0);

CREATE TABLE Darokhaneh (ID INTEGER PRIMARY KEY, Name TEXT, City TEXT, Address TEXT, Founder TEXT,
  Location TEXT, Specific TEXT, fav INTEGER DEFAULT 0);
INSERT INTO Darokhaneh VALUES (1, 'داروخانه شفا', 'تهران', 'خیابان انقلاب، روبروی دانشگاه', 'دکتر علی رضایی', '35.7010,51.3910', 'شبانه‌روزی', 0);
INSERT INTO Darokhaneh VALUES (2, 'داروخانه طبیعت', 'تهران', 'خیابان ولیعصر، بالاتر از پارک ساعی', 'دکتر مریم کریمی', '35.7350,51.4100', 'گیاهی', 0);
INSERT INTO Darokhaneh VALUES (3, 'داروخانه رازی', 'مشهد', 'بلوار وکیل‌آباد', 'دکتر حسن محمدی', '36.3200,59.5400', 'شبانه‌روزی', 0);
INSERT INTO Darokhaneh VALUES (4, 'داروخانه سینا', 'اصفهان', 'خیابان چهارباغ عباسی', 'دکتر زهرا احمدی', '32.6500,51.6700', 'گیاهی', 0);
INSERT INTO Darokhaneh VALUES (5, 'داروخانه امید', 'اصفهان', 'خیابان شیخ صدوق', 'دکتر رضا حسینی', '32.6300,51.6800', 'شبانه‌روزی', 0);

-- App settings and state
CREATE TABLE Setting (ID INTEGER PRIMARY KEY, Name TEXT, Value INTEGER);
INSERT INTO Setting VALUES (1, 'nazli.ttf', 0);
INSERT INTO Setting VALUES (2, 'font_size', 18);
INSERT INTO Setting VALUES (3, 'main_show', 0);

CREATE TABLE tablet (ID INTEGER PRIMARY KEY, Value TEXT);
INSERT INTO tablet VALUES (1, '0');

CREATE TABLE Message (ID INTEGER PRIMARY KEY, Title TEXT, SubTitle TEXT, Content TEXT, Action TEXT, Type TEXT);
INSERT INTO Message VALUES (1, 'اخبار سلامت', 'تازه‌ترین مطالب', 'جدیدترین اخبار پزشکی را در سایت ما بخوانید.', 'http://example.com/news', 'link');
INSERT INTO Message VALUES (2, 'برنامه جدید', 'راهنمای دارویی', 'برنامه راهنمای دارویی ما را از بازار دریافت کنید.', 'bazaar://details?id=com.example.drug', 'link');
