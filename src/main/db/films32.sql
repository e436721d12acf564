-- Source of src/main/assets/films32.db, the question database that app.quiz.ui.DatabaseHelper
-- copies from the assets on first start. Rebuild the .db with: python3 tools/make-db.py
--
-- Every table (Film, Pack1..Pack34) has the same columns:
--   f_id                  row id, 1..n without gaps (progress is carried over by f_id order);
--                         also the picture file name the image loaders ask for
--   f_number_in_quiz      question number, 1..n; a level is 15 numbers
--   f_name_<lang>         the answer per questions language (QuizUtils.getQuestionsLanguage)
--   f_url                 page opened by the answer's info button
--   f_is_guessed          0 or 1, starts 0
--   f_current_game_state  saved letter-game state, starts ''
PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE Film (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack1 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack2 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack3 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack4 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack5 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack6 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack7 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack8 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack9 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack10 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack11 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack12 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack13 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack14 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack15 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack16 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack17 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack18 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack19 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack20 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack21 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack22 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack23 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack24 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack25 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack26 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack27 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack28 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack29 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack30 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack31 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack32 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack33 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');
CREATE TABLE Pack34 (f_id INTEGER PRIMARY KEY, f_number_in_quiz INTEGER, f_name_ru TEXT, f_name_en TEXT, f_name_fr TEXT, f_name_it TEXT, f_name_de TEXT, f_name_es_ES TEXT, f_name_es_LAT TEXT, f_name_pt_BR TEXT, f_name_pt_PT TEXT, f_name_ko TEXT, f_name_ja TEXT, f_name_zh TEXT, f_url TEXT, f_is_guessed INTEGER DEFAULT 0, f_current_game_state TEXT DEFAULT '');

INSERT INTO Film (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Титаник', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', '타이타닉', 'タイタニック', '泰坦尼克号', 'https://en.wikipedia.org/wiki/Titanic_(1997_film)'),
(2, 2, 'Матрица', 'The Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', '매트릭스', 'マトリックス', '黑客帝国', 'https://en.wikipedia.org/wiki/The_Matrix'),
(3, 3, 'Аватар', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', '아바타', 'アバター', '阿凡达', 'https://en.wikipedia.org/wiki/Avatar_(2009_film)'),
(4, 4, 'Начало', 'Inception', 'Inception', 'Inception', 'Inception', 'Origen', 'El origen', 'A Origem', 'A Origem', '인셉션', 'インセプション', '盗梦空间', 'https://en.wikipedia.org/wiki/Inception'),
(5, 5, 'Гладиатор', 'Gladiator', 'Gladiator', 'Il gladiatore', 'Gladiator', 'Gladiator', 'Gladiador', 'Gladiador', 'Gladiador', '글래디에이터', 'グラディエーター', '角斗士', 'https://en.wikipedia.org/wiki/Gladiator_(2000_film)'),
(6, 6, 'Рокки', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', '록키', 'ロッキー', '洛奇', 'https://en.wikipedia.org/wiki/Rocky'),
(7, 7, 'Касабланка', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', '카사블랑카', 'カサブランカ', '卡萨布兰卡', 'https://en.wikipedia.org/wiki/Casablanca_(film)'),
(8, 8, 'Парк юрского периода', 'Jurassic Park', 'Jurassic Park', 'Jurassic Park', 'Jurassic Park', 'Parque Jurásico', 'Parque Jurásico', 'Jurassic Park', 'Parque Jurássico', '쥬라기 공원', 'ジュラシックパーク', '侏罗纪公园', 'https://en.wikipedia.org/wiki/Jurassic_Park_(film)'),
(9, 9, 'Назад в будущее', 'Back to the Future', 'Retour vers le futur', 'Ritorno al futuro', 'Zurück in die Zukunft', 'Regreso al futuro', 'Volver al futuro', 'De Volta para o Futuro', 'Regresso ao Futuro', '백 투 더 퓨처', 'バックトゥザフューチャー', '回到未来', 'https://en.wikipedia.org/wiki/Back_to_the_Future'),
(10, 10, 'Форрест Гамп', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', '포레스트 검프', 'フォレストガンプ', '阿甘正传', 'https://en.wikipedia.org/wiki/Forrest_Gump'),
(11, 11, 'Крестный отец', 'The Godfather', 'Le Parrain', 'Il padrino', 'Der Pate', 'El padrino', 'El padrino', 'O Poderoso Chefão', 'O Padrinho', '대부', 'ゴッドファーザー', '教父', 'https://en.wikipedia.org/wiki/The_Godfather'),
(12, 12, 'Криминальное чтиво', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', '펄프 픽션', 'パルプフィクション', '低俗小说', 'https://en.wikipedia.org/wiki/Pulp_Fiction'),
(13, 13, 'Бойцовский клуб', 'Fight Club', 'Fight Club', 'Fight Club', 'Fight Club', 'El club de la lucha', 'El club de la pelea', 'Clube da Luta', 'Clube de Combate', '파이트 클럽', 'ファイトクラブ', '搏击俱乐部', 'https://en.wikipedia.org/wiki/Fight_Club'),
(14, 14, 'История игрушек', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', '토이 스토리', 'トイストーリー', '玩具总动员', 'https://en.wikipedia.org/wiki/Toy_Story'),
(15, 15, 'Шрек', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', '슈렉', 'シュレック', '怪物史瑞克', 'https://en.wikipedia.org/wiki/Shrek'),
(16, 16, 'Холодное сердце', 'Frozen', 'La Reine des neiges', 'Frozen', 'Die Eiskönigin', 'Frozen', 'Frozen', 'Frozen', 'Frozen', '겨울왕국', 'アナと雪の女王', '冰雪奇缘', 'https://en.wikipedia.org/wiki/Frozen_(2013_film)'),
(17, 17, 'Король Лев', 'The Lion King', 'Le Roi lion', 'Il re leone', 'Der König der Löwen', 'El rey león', 'El rey león', 'O Rei Leão', 'O Rei Leão', '라이온 킹', 'ライオンキング', '狮子王', 'https://en.wikipedia.org/wiki/The_Lion_King'),
(18, 18, 'Один дома', 'Home Alone', 'Maman, j''ai raté l''avion', 'Mamma, ho perso l''aereo', 'Kevin - Allein zu Haus', 'Solo en casa', 'Mi pobre angelito', 'Esqueceram de Mim', 'Sozinho em Casa', '나 홀로 집에', 'ホームアローン', '小鬼当家', 'https://en.wikipedia.org/wiki/Home_Alone'),
(19, 19, 'Интерстеллар', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', '인터스텔라', 'インターステラー', '星际穿越', 'https://en.wikipedia.org/wiki/Interstellar_(film)'),
(20, 20, 'Джокер', 'Joker', 'Joker', 'Joker', 'Joker', 'Joker', 'Guasón', 'Coringa', 'Joker', '조커', 'ジョーカー', '小丑', 'https://en.wikipedia.org/wiki/Joker_(2019_film)'),
(21, 21, 'Паразиты', 'Parasite', 'Parasite', 'Parasite', 'Parasite', 'Parásitos', 'Parásitos', 'Parasita', 'Parasitas', '기생충', 'パラサイト', '寄生虫', 'https://en.wikipedia.org/wiki/Parasite_(2019_film)'),
(22, 22, 'Рататуй', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', '라따뚜이', 'レミーのおいしいレストラン', '料理鼠王', 'https://en.wikipedia.org/wiki/Ratatouille_(film)'),
(23, 23, 'В поисках Немо', 'Finding Nemo', 'Le Monde de Nemo', 'Alla ricerca di Nemo', 'Findet Nemo', 'Buscando a Nemo', 'Buscando a Nemo', 'Procurando Nemo', 'À Procura de Nemo', '니모를 찾아서', 'ファインディングニモ', '海底总动员', 'https://en.wikipedia.org/wiki/Finding_Nemo'),
(24, 24, 'Гравитация', 'Gravity', 'Gravity', 'Gravity', 'Gravity', 'Gravity', 'Gravedad', 'Gravidade', 'Gravidade', '그래비티', 'ゼログラビティ', '地心引力', 'https://en.wikipedia.org/wiki/Gravity_(2013_film)'),
(25, 25, 'Таксист', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', '택시 드라이버', 'タクシードライバー', '出租车司机', 'https://en.wikipedia.org/wiki/Taxi_Driver'),
(26, 26, 'Сияние', 'The Shining', 'Shining', 'Shining', 'Shining', 'El resplandor', 'El resplandor', 'O Iluminado', 'Shining', '샤이닝', 'シャイニング', '闪灵', 'https://en.wikipedia.org/wiki/The_Shining_(film)'),
(27, 27, 'Список Шиндлера', 'Schindler''s List', 'La Liste de Schindler', 'Schindler''s List', 'Schindlers Liste', 'La lista de Schindler', 'La lista de Schindler', 'A Lista de Schindler', 'A Lista de Schindler', '쉰들러 리스트', 'シンドラーのリスト', '辛德勒的名单', 'https://en.wikipedia.org/wiki/Schindler%27s_List'),
(28, 28, 'Звездные войны', 'Star Wars', 'La Guerre des étoiles', 'Guerre stellari', 'Krieg der Sterne', 'La guerra de las galaxias', 'La guerra de las galaxias', 'Guerra nas Estrelas', 'A Guerra das Estrelas', '스타워즈', 'スターウォーズ', '星球大战', 'https://en.wikipedia.org/wiki/Star_Wars_(film)'),
(29, 29, 'Терминатор', 'The Terminator', 'Terminator', 'Terminator', 'Terminator', 'Terminator', 'Terminator', 'O Exterminador do Futuro', 'O Exterminador Implacável', '터미네이터', 'ターミネーター', '终结者', 'https://en.wikipedia.org/wiki/The_Terminator'),
(30, 30, 'Храброе сердце', 'Braveheart', 'Braveheart', 'Braveheart', 'Braveheart', 'Braveheart', 'Corazón valiente', 'Coração Valente', 'Braveheart', '브레이브하트', 'ブレイブハート', '勇敢的心', 'https://en.wikipedia.org/wiki/Braveheart'),
(31, 31, 'Головокружение', 'Vertigo', 'Sueurs froides', 'La donna che visse due volte', 'Vertigo', 'Vértigo', 'Vértigo', 'Um Corpo que Cai', 'A Mulher que Viveu Duas Vezes', '현기증', 'めまい', '迷魂记', 'https://en.wikipedia.org/wiki/Vertigo_(film)'),
(32, 32, 'Амадей', 'Amadeus', 'Amadeus', 'Amadeus', 'Amadeus', 'Amadeus', 'Amadeus', 'Amadeus', 'Amadeus', '아마데우스', 'アマデウス', '莫扎特传', 'https://en.wikipedia.org/wiki/Amadeus_(film)'),
(33, 33, 'Ганди', 'Gandhi', 'Gandhi', 'Gandhi', 'Gandhi', 'Gandhi', 'Gandhi', 'Gandhi', 'Gandhi', '간디', 'ガンジー', '甘地传', 'https://en.wikipedia.org/wiki/Gandhi_(film)'),
(34, 34, 'Хищник', 'Predator', 'Predator', 'Predator', 'Predator', 'Depredador', 'Depredador', 'O Predador', 'Predador', '프레데터', 'プレデター', '铁血战士', 'https://en.wikipedia.org/wiki/Predator_(film)'),
(35, 35, 'Робокоп', 'RoboCop', 'RoboCop', 'RoboCop', 'RoboCop', 'RoboCop', 'RoboCop', 'RoboCop', 'RoboCop', '로보캅', 'ロボコップ', '机器战警', 'https://en.wikipedia.org/wiki/RoboCop'),
(36, 36, 'Темный рыцарь', 'The Dark Knight', 'The Dark Knight', 'Il cavaliere oscuro', 'The Dark Knight', 'El caballero oscuro', 'El caballero de la noche', 'O Cavaleiro das Trevas', 'O Cavaleiro das Trevas', '다크 나이트', 'ダークナイト', '黑暗骑士', 'https://en.wikipedia.org/wiki/The_Dark_Knight'),
(37, 37, 'Джуманджи', 'Jumanji', 'Jumanji', 'Jumanji', 'Jumanji', 'Jumanji', 'Jumanji', 'Jumanji', 'Jumanji', '쥬만지', 'ジュマンジ', '勇敢者的游戏', 'https://en.wikipedia.org/wiki/Jumanji'),
(38, 38, 'Бен-Гур', 'Ben-Hur', 'Ben-Hur', 'Ben-Hur', 'Ben Hur', 'Ben-Hur', 'Ben-Hur', 'Ben-Hur', 'Ben-Hur', '벤허', 'ベンハー', '宾虚', 'https://en.wikipedia.org/wiki/Ben-Hur_(1959_film)'),
(39, 39, 'Крепкий орешек', 'Die Hard', 'Piège de cristal', 'Trappola di cristallo', 'Stirb langsam', 'Jungla de cristal', 'Duro de matar', 'Duro de Matar', 'Assalto ao Arranha-Céus', '다이 하드', 'ダイハード', '虎胆龙威', 'https://en.wikipedia.org/wiki/Die_Hard'),
(40, 40, 'Лучший стрелок', 'Top Gun', 'Top Gun', 'Top Gun', 'Top Gun', 'Top Gun', 'Top Gun', 'Top Gun', 'Top Gun', '탑건', 'トップガン', '壮志凌云', 'https://en.wikipedia.org/wiki/Top_Gun'),
(41, 41, 'Шестое чувство', 'The Sixth Sense', 'Sixième Sens', 'Il sesto senso', 'The Sixth Sense', 'El sexto sentido', 'Sexto sentido', 'O Sexto Sentido', 'O Sexto Sentido', '식스 센스', 'シックスセンス', '第六感', 'https://en.wikipedia.org/wiki/The_Sixth_Sense'),
(42, 42, 'Красотка', 'Pretty Woman', 'Pretty Woman', 'Pretty Woman', 'Pretty Woman', 'Pretty Woman', 'Mujer bonita', 'Uma Linda Mulher', 'Pretty Woman', '귀여운 여인', 'プリティウーマン', '风月俏佳人', 'https://en.wikipedia.org/wiki/Pretty_Woman'),
(43, 43, 'Маска', 'The Mask', 'The Mask', 'The Mask', 'Die Maske', 'La máscara', 'La máscara', 'O Máskara', 'A Máscara', '마스크', 'マスク', '变相怪杰', 'https://en.wikipedia.org/wiki/The_Mask_(1994_film)'),
(44, 44, 'Сумерки', 'Twilight', 'Twilight', 'Twilight', 'Twilight', 'Crepúsculo', 'Crepúsculo', 'Crepúsculo', 'Crepúsculo', '트와일라잇', 'トワイライト', '暮光之城', 'https://en.wikipedia.org/wiki/Twilight_(2008_film)'),
(45, 45, 'Одержимость', 'Whiplash', 'Whiplash', 'Whiplash', 'Whiplash', 'Whiplash', 'Whiplash', 'Whiplash', 'Whiplash', '위플래쉬', 'セッション', '爆裂鼓手', 'https://en.wikipedia.org/wiki/Whiplash_(2014_film)');

INSERT INTO Pack1 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Мулан', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', '뮬란', 'ムーラン', '花木兰', 'https://en.wikipedia.org/wiki/Mulan_(1998_film)'),
(2, 2, 'Аладдин', 'Aladdin', 'Aladdin', 'Aladdin', 'Aladdin', 'Aladdín', 'Aladdín', 'Aladdin', 'Aladdin', '알라딘', 'アラジン', '阿拉丁', 'https://en.wikipedia.org/wiki/Aladdin_(1992_Disney_film)'),
(3, 3, 'Бэмби', 'Bambi', 'Bambi', 'Bambi', 'Bambi', 'Bambi', 'Bambi', 'Bambi', 'Bambi', '밤비', 'バンビ', '小鹿斑比', 'https://en.wikipedia.org/wiki/Bambi'),
(4, 4, 'Пиноккио', 'Pinocchio', 'Pinocchio', 'Pinocchio', 'Pinocchio', 'Pinocho', 'Pinocho', 'Pinóquio', 'Pinóquio', '피노키오', 'ピノキオ', '木偶奇遇记', 'https://en.wikipedia.org/wiki/Pinocchio_(1940_film)'),
(5, 5, 'Золушка', 'Cinderella', 'Cendrillon', 'Cenerentola', 'Cinderella', 'La Cenicienta', 'La Cenicienta', 'Cinderela', 'Cinderela', '신데렐라', 'シンデレラ', '灰姑娘', 'https://en.wikipedia.org/wiki/Cinderella_(1950_film)'),
(6, 6, 'Тачки', 'Cars', 'Cars', 'Cars', 'Cars', 'Cars', 'Cars', 'Carros', 'Carros', '카', 'カーズ', '赛车总动员', 'https://en.wikipedia.org/wiki/Cars_(film)'),
(7, 7, 'Вверх', 'Up', 'Là-haut', 'Up', 'Oben', 'Up', 'Up', 'Up', 'Up', '업', 'カールじいさんの空飛ぶ家', '飞屋环游记', 'https://en.wikipedia.org/wiki/Up_(2009_film)'),
(8, 8, 'Моана', 'Moana', 'Vaiana', 'Oceania', 'Vaiana', 'Vaiana', 'Moana', 'Moana', 'Vaiana', '모아나', 'モアナと伝説の海', '海洋奇缘', 'https://en.wikipedia.org/wiki/Moana_(2016_film)'),
(9, 9, 'Зверополис', 'Zootopia', 'Zootopie', 'Zootropolis', 'Zoomania', 'Zootrópolis', 'Zootopia', 'Zootopia', 'Zootrópolis', '주토피아', 'ズートピア', '疯狂动物城', 'https://en.wikipedia.org/wiki/Zootopia'),
(10, 10, 'Дамбо', 'Dumbo', 'Dumbo', 'Dumbo', 'Dumbo', 'Dumbo', 'Dumbo', 'Dumbo', 'Dumbo', '덤보', 'ダンボ', '小飞象', 'https://en.wikipedia.org/wiki/Dumbo'),
(11, 11, 'Рапунцель', 'Tangled', 'Raiponce', 'Rapunzel', 'Rapunzel', 'Enredados', 'Enredados', 'Enrolados', 'Entrelaçados', '라푼젤', '塔の上のラプンツェル', '魔发奇缘', 'https://en.wikipedia.org/wiki/Tangled'),
(12, 12, 'Храбрая сердцем', 'Brave', 'Rebelle', 'Ribelle', 'Merida', 'Brave', 'Valiente', 'Valente', 'Brave', '메리다와 마법의 숲', 'メリダとおそろしの森', '勇敢传说', 'https://en.wikipedia.org/wiki/Brave_(2012_film)'),
(13, 13, 'Геркулес', 'Hercules', 'Hercule', 'Hercules', 'Hercules', 'Hércules', 'Hércules', 'Hércules', 'Hércules', '헤라클레스', 'ヘラクレス', '大力士', 'https://en.wikipedia.org/wiki/Hercules_(1997_film)'),
(14, 14, 'Покахонтас', 'Pocahontas', 'Pocahontas', 'Pocahontas', 'Pocahontas', 'Pocahontas', 'Pocahontas', 'Pocahontas', 'Pocahontas', '포카혼타스', 'ポカホンタス', '风中奇缘', 'https://en.wikipedia.org/wiki/Pocahontas_(1995_film)'),
(15, 15, 'Тарзан', 'Tarzan', 'Tarzan', 'Tarzan', 'Tarzan', 'Tarzán', 'Tarzán', 'Tarzan', 'Tarzan', '타잔', 'ターザン', '泰山', 'https://en.wikipedia.org/wiki/Tarzan_(1999_film)'),
(16, 16, 'Вольт', 'Bolt', 'Volt', 'Bolt', 'Bolt', 'Bolt', 'Bolt', 'Bolt', 'Bolt', '볼트', 'ボルト', '闪电狗', 'https://en.wikipedia.org/wiki/Bolt_(2008_film)');

INSERT INTO Pack2 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Помни', 'Memento', 'Memento', 'Memento', 'Memento', 'Memento', 'Memento', 'Amnésia', 'Memento', '메멘토', 'メメント', '记忆碎片', 'https://en.wikipedia.org/wiki/Memento_(film)'),
(2, 2, 'Славные парни', 'Goodfellas', 'Les Affranchis', 'Quei bravi ragazzi', 'GoodFellas', 'Uno de los nuestros', 'Buenos muchachos', 'Os Bons Companheiros', 'Tudo Bons Rapazes', '좋은 친구들', 'グッドフェローズ', '好家伙', 'https://en.wikipedia.org/wiki/Goodfellas'),
(3, 3, 'Схватка', 'Heat', 'Heat', 'Heat', 'Heat', 'Heat', 'Fuego contra fuego', 'Fogo Contra Fogo', 'Heat', '히트', 'ヒート', '盗火线', 'https://en.wikipedia.org/wiki/Heat_(1995_film)'),
(4, 4, 'Человек дождя', 'Rain Man', 'Rain Man', 'Rain Man', 'Rain Man', 'Rain Man', 'Rain Man', 'Rain Man', 'Rain Man', '레인 맨', 'レインマン', '雨人', 'https://en.wikipedia.org/wiki/Rain_Man'),
(5, 5, 'Амели', 'Amélie', 'Amélie', 'Amélie', 'Amélie', 'Amélie', 'Amélie', 'Amélie', 'Amélie', '아멜리에', 'アメリ', '天使爱美丽', 'https://en.wikipedia.org/wiki/Am%C3%A9lie'),
(6, 6, 'Бриолин', 'Grease', 'Grease', 'Grease', 'Grease', 'Grease', 'Vaselina', 'Grease', 'Grease', '그리스', 'グリース', '油脂', 'https://en.wikipedia.org/wiki/Grease_(film)');

INSERT INTO Pack3 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Охотники за привидениями', 'Ghostbusters', 'SOS Fantômes', 'Ghostbusters', 'Ghostbusters', 'Cazafantasmas', 'Los cazafantasmas', 'Os Caça-Fantasmas', 'Caça-Fantasmas', '고스트버스터즈', 'ゴーストバスターズ', '捉鬼敢死队', 'https://en.wikipedia.org/wiki/Ghostbusters'),
(2, 2, 'Тайна Коко', 'Coco', 'Coco', 'Coco', 'Coco', 'Coco', 'Coco', 'Viva', 'Coco', '코코', 'リメンバーミー', '寻梦环游记', 'https://en.wikipedia.org/wiki/Coco_(2017_film)'),
(3, 3, 'Унесенные призраками', 'Spirited Away', 'Le Voyage de Chihiro', 'La città incantata', 'Chihiros Reise', 'El viaje de Chihiro', 'El viaje de Chihiro', 'A Viagem de Chihiro', 'A Viagem de Chihiro', '센과 치히로의 행방불명', '千と千尋の神隠し', '千与千寻', 'https://en.wikipedia.org/wiki/Spirited_Away'),
(4, 4, 'Челюсти', 'Jaws', 'Les Dents de la mer', 'Lo squalo', 'Der weiße Hai', 'Tiburón', 'Tiburón', 'Tubarão', 'Tubarão', '죠스', 'ジョーズ', '大白鲨', 'https://en.wikipedia.org/wiki/Jaws_(film)'),
(5, 5, 'Чужой', 'Alien', 'Alien', 'Alien', 'Alien', 'Alien', 'Alien', 'Alien', 'Alien', '에이리언', 'エイリアン', '异形', 'https://en.wikipedia.org/wiki/Alien_(film)'),
(6, 6, 'Психо', 'Psycho', 'Psychose', 'Psyco', 'Psycho', 'Psicosis', 'Psicosis', 'Psicose', 'Psico', '사이코', 'サイコ', '惊魂记', 'https://en.wikipedia.org/wiki/Psycho_(1960_film)');

INSERT INTO Pack4 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Титаник', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', 'Titanic', '타이타닉', 'タイタニック', '泰坦尼克号', 'https://en.wikipedia.org/wiki/Titanic_(1997_film)');

INSERT INTO Pack5 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Матрица', 'The Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', 'Matrix', '매트릭스', 'マトリックス', '黑客帝国', 'https://en.wikipedia.org/wiki/The_Matrix');

INSERT INTO Pack6 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Аватар', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', 'Avatar', '아바타', 'アバター', '阿凡达', 'https://en.wikipedia.org/wiki/Avatar_(2009_film)');

INSERT INTO Pack7 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Начало', 'Inception', 'Inception', 'Inception', 'Inception', 'Origen', 'El origen', 'A Origem', 'A Origem', '인셉션', 'インセプション', '盗梦空间', 'https://en.wikipedia.org/wiki/Inception');

INSERT INTO Pack8 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Гладиатор', 'Gladiator', 'Gladiator', 'Il gladiatore', 'Gladiator', 'Gladiator', 'Gladiador', 'Gladiador', 'Gladiador', '글래디에이터', 'グラディエーター', '角斗士', 'https://en.wikipedia.org/wiki/Gladiator_(2000_film)');

INSERT INTO Pack9 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Рокки', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', 'Rocky', '록키', 'ロッキー', '洛奇', 'https://en.wikipedia.org/wiki/Rocky');

INSERT INTO Pack10 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Касабланка', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', 'Casablanca', '카사블랑카', 'カサブランカ', '卡萨布兰卡', 'https://en.wikipedia.org/wiki/Casablanca_(film)');

INSERT INTO Pack11 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Парк юрского периода', 'Jurassic Park', 'Jurassic Park', 'Jurassic Park', 'Jurassic Park', 'Parque Jurásico', 'Parque Jurásico', 'Jurassic Park', 'Parque Jurássico', '쥬라기 공원', 'ジュラシックパーク', '侏罗纪公园', 'https://en.wikipedia.org/wiki/Jurassic_Park_(film)');

INSERT INTO Pack12 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Назад в будущее', 'Back to the Future', 'Retour vers le futur', 'Ritorno al futuro', 'Zurück in die Zukunft', 'Regreso al futuro', 'Volver al futuro', 'De Volta para o Futuro', 'Regresso ao Futuro', '백 투 더 퓨처', 'バックトゥザフューチャー', '回到未来', 'https://en.wikipedia.org/wiki/Back_to_the_Future');

INSERT INTO Pack13 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Форрест Гамп', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', 'Forrest Gump', '포레스트 검프', 'フォレストガンプ', '阿甘正传', 'https://en.wikipedia.org/wiki/Forrest_Gump');

INSERT INTO Pack14 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Крестный отец', 'The Godfather', 'Le Parrain', 'Il padrino', 'Der Pate', 'El padrino', 'El padrino', 'O Poderoso Chefão', 'O Padrinho', '대부', 'ゴッドファーザー', '教父', 'https://en.wikipedia.org/wiki/The_Godfather');

INSERT INTO Pack15 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Криминальное чтиво', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', 'Pulp Fiction', '펄프 픽션', 'パルプフィクション', '低俗小说', 'https://en.wikipedia.org/wiki/Pulp_Fiction');

INSERT INTO Pack16 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Бойцовский клуб', 'Fight Club', 'Fight Club', 'Fight Club', 'Fight Club', 'El club de la lucha', 'El club de la pelea', 'Clube da Luta', 'Clube de Combate', '파이트 클럽', 'ファイトクラブ', '搏击俱乐部', 'https://en.wikipedia.org/wiki/Fight_Club');

INSERT INTO Pack17 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'История игрушек', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', 'Toy Story', '토이 스토리', 'トイストーリー', '玩具总动员', 'https://en.wikipedia.org/wiki/Toy_Story');

INSERT INTO Pack18 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Шрек', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', 'Shrek', '슈렉', 'シュレック', '怪物史瑞克', 'https://en.wikipedia.org/wiki/Shrek');

INSERT INTO Pack19 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Холодное сердце', 'Frozen', 'La Reine des neiges', 'Frozen', 'Die Eiskönigin', 'Frozen', 'Frozen', 'Frozen', 'Frozen', '겨울왕국', 'アナと雪の女王', '冰雪奇缘', 'https://en.wikipedia.org/wiki/Frozen_(2013_film)');

INSERT INTO Pack20 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Король Лев', 'The Lion King', 'Le Roi lion', 'Il re leone', 'Der König der Löwen', 'El rey león', 'El rey león', 'O Rei Leão', 'O Rei Leão', '라이온 킹', 'ライオンキング', '狮子王', 'https://en.wikipedia.org/wiki/The_Lion_King');

INSERT INTO Pack21 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Один дома', 'Home Alone', 'Maman, j''ai raté l''avion', 'Mamma, ho perso l''aereo', 'Kevin - Allein zu Haus', 'Solo en casa', 'Mi pobre angelito', 'Esqueceram de Mim', 'Sozinho em Casa', '나 홀로 집에', 'ホームアローン', '小鬼当家', 'https://en.wikipedia.org/wiki/Home_Alone');

INSERT INTO Pack22 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Интерстеллар', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', 'Interstellar', '인터스텔라', 'インターステラー', '星际穿越', 'https://en.wikipedia.org/wiki/Interstellar_(film)');

INSERT INTO Pack23 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Джокер', 'Joker', 'Joker', 'Joker', 'Joker', 'Joker', 'Guasón', 'Coringa', 'Joker', '조커', 'ジョーカー', '小丑', 'https://en.wikipedia.org/wiki/Joker_(2019_film)');

INSERT INTO Pack24 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Паразиты', 'Parasite', 'Parasite', 'Parasite', 'Parasite', 'Parásitos', 'Parásitos', 'Parasita', 'Parasitas', '기생충', 'パラサイト', '寄生虫', 'https://en.wikipedia.org/wiki/Parasite_(2019_film)');

INSERT INTO Pack25 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Рататуй', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', 'Ratatouille', '라따뚜이', 'レミーのおいしいレストラン', '料理鼠王', 'https://en.wikipedia.org/wiki/Ratatouille_(film)');

INSERT INTO Pack26 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'В поисках Немо', 'Finding Nemo', 'Le Monde de Nemo', 'Alla ricerca di Nemo', 'Findet Nemo', 'Buscando a Nemo', 'Buscando a Nemo', 'Procurando Nemo', 'À Procura de Nemo', '니모를 찾아서', 'ファインディングニモ', '海底总动员', 'https://en.wikipedia.org/wiki/Finding_Nemo');

INSERT INTO Pack27 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Гравитация', 'Gravity', 'Gravity', 'Gravity', 'Gravity', 'Gravity', 'Gravedad', 'Gravidade', 'Gravidade', '그래비티', 'ゼログラビティ', '地心引力', 'https://en.wikipedia.org/wiki/Gravity_(2013_film)');

INSERT INTO Pack28 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Таксист', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', 'Taxi Driver', '택시 드라이버', 'タクシードライバー', '出租车司机', 'https://en.wikipedia.org/wiki/Taxi_Driver');

INSERT INTO Pack29 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Сияние', 'The Shining', 'Shining', 'Shining', 'Shining', 'El resplandor', 'El resplandor', 'O Iluminado', 'Shining', '샤이닝', 'シャイニング', '闪灵', 'https://en.wikipedia.org/wiki/The_Shining_(film)');

INSERT INTO Pack30 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Список Шиндлера', 'Schindler''s List', 'La Liste de Schindler', 'Schindler''s List', 'Schindlers Liste', 'La lista de Schindler', 'La lista de Schindler', 'A Lista de Schindler', 'A Lista de Schindler', '쉰들러 리스트', 'シンドラーのリスト', '辛德勒的名单', 'https://en.wikipedia.org/wiki/Schindler%27s_List');

INSERT INTO Pack31 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Звездные войны', 'Star Wars', 'La Guerre des étoiles', 'Guerre stellari', 'Krieg der Sterne', 'La guerra de las galaxias', 'La guerra de las galaxias', 'Guerra nas Estrelas', 'A Guerra das Estrelas', '스타워즈', 'スターウォーズ', '星球大战', 'https://en.wikipedia.org/wiki/Star_Wars_(film)');

INSERT INTO Pack32 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Терминатор', 'The Terminator', 'Terminator', 'Terminator', 'Terminator', 'Terminator', 'Terminator', 'O Exterminador do Futuro', 'O Exterminador Implacável', '터미네이터', 'ターミネーター', '终结者', 'https://en.wikipedia.org/wiki/The_Terminator');

INSERT INTO Pack33 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Храброе сердце', 'Braveheart', 'Braveheart', 'Braveheart', 'Braveheart', 'Braveheart', 'Corazón valiente', 'Coração Valente', 'Braveheart', '브레이브하트', 'ブレイブハート', '勇敢的心', 'https://en.wikipedia.org/wiki/Braveheart');

INSERT INTO Pack34 (f_id, f_number_in_quiz, f_name_ru, f_name_en, f_name_fr, f_name_it, f_name_de, f_name_es_ES, f_name_es_LAT, f_name_pt_BR, f_name_pt_PT, f_name_ko, f_name_ja, f_name_zh, f_url) VALUES
(1, 1, 'Мулан', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', 'Mulan', '뮬란', 'ムーラン', '花木兰', 'https://en.wikipedia.org/wiki/Mulan_(1998_film)');
